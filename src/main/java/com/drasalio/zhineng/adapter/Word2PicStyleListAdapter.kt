/*
 * Shows picture styles with a title, preview image and VIP badge, and outlines the selected style
 * with a 1dp border. currentPos holds the selection; taps and setCurrentStyleId both move it and
 * rebind the previous and new rows, so one border shows. If a user who is not VIP taps a VIP
 * style, the purchase screen opens instead. A successful selection is reported through the item
 * click listener.
 */
package com.drasalio.zhineng.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drasalio.zhineng.R
import com.drasalio.zhineng.activity.PurchaseCenterActivity
import com.drasalio.zhineng.entity.PicStyleBean
import com.drasalio.zhineng.utils.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class Word2PicStyleListAdapter(data: MutableList<PicStyleBean>) :
    BaseQuickAdapter<PicStyleBean, BaseViewHolder>(R.layout.item_word2pic_style_list, data) {

    /**
     * Index of the outlined style; 0 selects the first style at start. The previousPos checks also
     * allow -1, meaning no selection.
     */
    var currentPos = 0

    override fun convert(holder: BaseViewHolder, item: PicStyleBean) {

        holder.setText(R.id.tv_title, item.cckText)

        Glide.with(holder.itemView).load(item.cckImg).placeholder(R.drawable.placeholder)
            .into(holder.getView<ImageView>(R.id.iv_pic))

        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams

        // The first two positions get 10dp on both sides; every later one gets only 10dp on the
        // right.
        if (holder.layoutPosition == 0 || holder.layoutPosition == 1) {
            layoutParams.leftMargin = QMUIDisplayHelper.dpToPx(10)
            layoutParams.rightMargin = QMUIDisplayHelper.dpToPx(10)
        } else {
            layoutParams.leftMargin = QMUIDisplayHelper.dpToPx(0)
            layoutParams.rightMargin = QMUIDisplayHelper.dpToPx(10)
        }

        holder.setVisible(R.id.iv_vip, item.isVip == 1)

        // The border is the only selection cue; a width of 0 hides the outline on unselected rows.
        holder.getView<QMUIRadiusImageView2>(R.id.iv_pic)
            .setBorderWidth(if (currentPos == holder.layoutPosition) QMUIDisplayHelper.dpToPx(1) else 0)

        // 设置点击事件
        holder.itemView.setOnClickListener {

            // 判断是否是vip
            if (item.isVip == 1 && !UserManager.isVip()) {
                // Leaves currentPos untouched, so the previous style stays selected.
                PurchaseCenterActivity.toThis(context)
                return@setOnClickListener
            }

            // The item click listener fires only when the selection actually changes, with the new
            // position, and not on repeated taps of the same style.
            if (currentPos != holder.layoutPosition) {
                val previousPos = currentPos               //recored previousPos
                currentPos = holder.layoutPosition
                if (previousPos > -1)
                    notifyItemChanged(previousPos)              //notifyItemChanged previousPos to remove highlighting
                notifyItemChanged(currentPos)               //notifyItemChanged currentPos to highlight it


                getOnItemClickListener()?.onItemClick(this, it, currentPos)


            }
        }
    }

    /**
     * Moves the highlight to the style whose id matches, without the VIP check or the item click
     * listener. If nothing matches, nothing changes; if several styles share the id, the last one
     * ends up selected.
     */
    fun setCurrentStyleId(styleDetailId: String) {
        data.forEachIndexed { index, style ->
            if (style.id == styleDetailId) {
                if (currentPos != index) {
                    val previousPos = currentPos               //recored previousPos
                    currentPos = index
                    if (previousPos > -1)
                        notifyItemChanged(previousPos)              //notifyItemChanged previousPos to remove highlighting
                    notifyItemChanged(currentPos)               //notifyItemChanged currentPos to highlight it

                }
            }
        }
    }
}
