/*
 * Lays out a two-column picture grid in which each cell's height follows the picture's ratio code,
 * then loads the picture with a placeholder. When showDel is true, every cell shows the delete
 * button.
 */
package com.drasalio.zhineng.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.drasalio.zhineng.R
import com.drasalio.zhineng.entity.PicDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class PicSquarePicListAdapter(data: MutableList<PicDetailBean>, private val showDel: Boolean = false) :
    BaseQuickAdapter<PicDetailBean, BaseViewHolder>(R.layout.item_pic_square_pic_list, data) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Ratio codes map to width over height: 0 is 4:3, 1 is 3:4, 2 is square, 3 is 16:9, and
        // any other value falls back to 9:16.
        val aspectRatio = when (data[position].ratio) {
            0 -> 4f / 3f
            1 -> 3f / 4f
            2 -> 1f
            3 -> 16f / 9f
            else -> 9f / 16f
        }
        holder.setVisible(R.id.del_btn, showDel)
        val imageView = holder.getView<QMUIRadiusImageView2>(R.id.iv_pic)
        val layoutParams = imageView.layoutParams as RelativeLayout.LayoutParams
        // Half the screen width minus 30dp. On a 1080px screen at density 3, (1080 - 90) / 2 =
        // 495px.
        layoutParams.width = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dpToPx(30)) / 2
        // With code 0, 495 / (4/3) gives 371px after truncation.
        layoutParams.height = (layoutParams.width / aspectRatio).toInt()

        imageView.layoutParams = layoutParams

        // The size is fixed before the parent binds and calls convert, so the image load sees the
        // final cell size.
        super.onBindViewHolder(holder, position)
    }

    override fun convert(holder: BaseViewHolder, item: PicDetailBean) {
        Glide.with(holder.itemView).asBitmap().load(item.cckImgPath.takeIf { it.isNullOrEmpty().not() }
            ?: item.imagePath).placeholder(R.drawable.placeholder)
            .into(holder.getView<ImageView>(R.id.iv_pic))
    }
}
