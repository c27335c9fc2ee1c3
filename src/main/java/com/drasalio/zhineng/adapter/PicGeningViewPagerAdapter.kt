/*
 * Shows generated pictures in a pager that seems endless. It reports the largest possible count
 * and maps every position back into the list with a modulo, so paging keeps cycling through the
 * same items.
 */
package com.drasalio.zhineng.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.drasalio.zhineng.R
import com.drasalio.zhineng.entity.PicDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PicGeningViewPagerAdapter(data: MutableList<PicDetailBean>) :
    BaseQuickAdapter<PicDetailBean, BaseViewHolder>(R.layout.item_pic_gening_view_pager, data) {

    /**
     * Wraps the position so the parent's view type lookup stays inside the list. With 3 items,
     * position 7 is treated as 1.
     */
    override fun getItemViewType(position: Int) = super.getItemViewType(position % data.size)

    /**
     * Wraps the position the same way, so convert receives data[7 % 3] = data[1] for position 7.
     */
    override fun getItem(position: Int) = data[position % data.size]

    override fun convert(holder: BaseViewHolder, item: PicDetailBean) {
        // Uses cckImgPath when it is non-null and non-empty; otherwise falls back to imagePath.
        Glide.with(holder.itemView).load(item.cckImgPath.takeIf { it.isNullOrEmpty().not() }
            ?: item.imagePath).into(holder.getView<ImageView>(R.id.img))
    }

    override fun getItemCount() = Int.MAX_VALUE

}
