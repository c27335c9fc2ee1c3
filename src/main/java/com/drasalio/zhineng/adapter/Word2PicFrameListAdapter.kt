/*
 * Shows frame options with one highlighted at a time. Each row's background switches between a
 * selected and a normal resource depending on whether it matches currentPos. Tapping a different
 * row moves currentPos and rebinds the old and new rows, so only one stays highlighted.
 */
package com.drasalio.zhineng.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drasalio.zhineng.R
import com.drasalio.zhineng.entity.PicFrameBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class Word2PicFrameListAdapter(data: MutableList<PicFrameBean>) :
    BaseQuickAdapter<PicFrameBean, BaseViewHolder>(R.layout.item_word2pic_frame_list, data) {

    /**
     * Index of the highlighted frame; 0 means the first frame starts selected.
     */
    var currentPos = 0

    override fun convert(holder: BaseViewHolder, item: PicFrameBean) {
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Every row gets 10dp on the left, and only the last adds 10dp on the right. With one item
        // the first branch wins, so that item has no right margin.
        if (holder.layoutPosition == 0) {
            layoutParams.leftMargin = QMUIDisplayHelper.dpToPx(10)
            layoutParams.rightMargin = QMUIDisplayHelper.dpToPx(0)
        } else if (holder.layoutPosition == itemCount - 1) {
            layoutParams.leftMargin = QMUIDisplayHelper.dpToPx(10)
            layoutParams.rightMargin = QMUIDisplayHelper.dpToPx(10)
        } else {
            layoutParams.leftMargin = QMUIDisplayHelper.dpToPx(10)
            layoutParams.rightMargin = QMUIDisplayHelper.dpToPx(0)
        }
        // itemBgP is used for the selected row and itemBg for all others.
        holder.setBackgroundResource(
            R.id.bg,
            if (currentPos == holder.layoutPosition) item.itemBgP else item.itemBg
        )

        holder.itemView.setOnClickListener {

            // Tapping the already selected row does nothing. The position is read at click time,
            // so it stays current after rows move.
            if (holder.layoutPosition != currentPos) {
                val previousPos = currentPos               //recored previousPos
                currentPos = holder.layoutPosition
                notifyItemChanged(previousPos)              //notifyItemChanged previousPos to remove highlighting
                notifyItemChanged(currentPos)               //notifyItemChanged currentPos to highlight it
            }
        }
    }
}
