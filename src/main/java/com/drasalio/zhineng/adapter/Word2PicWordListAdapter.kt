/*
 * Binds each PicGenDescBean to a row: Glide loads its image, the title and the first label are
 * filled in, and a 1dp border is drawn on the row whose position equals currentPos. The selected
 * index lives only in this adapter, and setCurrentPos just stores it and triggers no redraw, so
 * callers must refresh the affected rows themselves.
 */
package com.drasalio.zhineng.adapter

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.drasalio.zhineng.R
import com.drasalio.zhineng.entity.PicGenDescBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class Word2PicWordListAdapter(data: MutableList<PicGenDescBean>) :
    BaseQuickAdapter<PicGenDescBean, BaseViewHolder>(R.layout.item_word2pic_word_list, data) {
    /**
     * Starts at -1, which matches no bound position, so no row has a border until a caller sets
     * one.
     */
    private var currentPos = -1
    fun getCurrentPos() = currentPos
    fun setCurrentPos(pos: Int) { currentPos = pos }

    override fun convert(holder: BaseViewHolder, item: PicGenDescBean) {
        val marginLayoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // First and middle rows get 10dp left and 0 right, and only the last also gets 10dp right;
        // with 3 items, positions 0 and 1 get (10, 0) and position 2 gets (10, 10). With a single
        // item the 0 branch matches first, so that row gets no right margin.
        when (holder.layoutPosition) {
            0 -> {
                marginLayoutParams.leftMargin = QMUIDisplayHelper.dpToPx(10)
                marginLayoutParams.rightMargin = QMUIDisplayHelper.dpToPx(0)
            }

            itemCount - 1 -> {
                marginLayoutParams.leftMargin = QMUIDisplayHelper.dpToPx(10)
                marginLayoutParams.rightMargin = QMUIDisplayHelper.dpToPx(10)
            }

            else -> {
                marginLayoutParams.leftMargin = QMUIDisplayHelper.dpToPx(10)
                marginLayoutParams.rightMargin = QMUIDisplayHelper.dpToPx(0)
            }


        }
        // Highlight the selected item with a border
        holder.getView<QMUIRadiusImageView2>(R.id.iv_pic)
            .setBorderWidth(if (currentPos == holder.layoutPosition) QMUIDisplayHelper.dpToPx(1) else 0)
        // The placeholder shows until the image loads, and the request is tied to the item view.
        Glide.with(holder.itemView).load(item.imagePath).placeholder(R.drawable.placeholder)
            .into(holder.getView<ImageView>(R.id.iv_pic))
        holder.setText(R.id.tv_title, item.title)
        // Only the first element of the label is shown; without one the label view is emptied, so
        // a recycled row keeps no earlier item's label.
        val label = item.getLabel
        if (!label.isNullOrEmpty()) {
            holder.setText(R.id.tv_label, label[0])

        } else holder.setText(R.id.tv_label, "")
    }
}
