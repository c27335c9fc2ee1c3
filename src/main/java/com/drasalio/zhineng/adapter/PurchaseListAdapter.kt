/*
 * Shows goods as a row of price cards and highlights one selected card with a different background
 * and text colours. The selection starts on the first hot goods that gets bound and lives in
 * currentPos, which is public so other code can move it. Row margins give wider padding at the two
 * ends.
 */
package com.drasalio.zhineng.adapter

import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drasalio.zhineng.R
import com.drasalio.zhineng.entity.Goods
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class PurchaseListAdapter(data: MutableList<Goods>) :
    BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_purchase_list, data) {

    /**
     * -1 means nothing is selected yet; the first bind of a hot goods replaces it.
     */
    var currentPos = -1

    override fun convert(holder: BaseViewHolder, item: Goods) {

        // This only runs while currentPos is still -1, so a hot goods bound later never takes the
        // highlight from the first one.
        if (currentPos == -1 && item.isHot == 1) {
            currentPos = holder.layoutPosition
        }

        // Every colour and background choice below compares currentPos with this row's position.
        // Changing currentPos therefore needs the old and new rows to be rebound before the change
        // shows.
        holder.setText(R.id.tv_title, item.remark1)
            .setText(R.id.tv_price, item.remark2)
            .setText(R.id.tv_old_price, "原价${item.remark3}")
            .setText(R.id.tv_day_price, item.remark4)
            .setText(R.id.tv_recommend, "赠${item.coinNumber}金币")
            .setVisible(R.id.tv_recommend, item.coinNumber > 0)
            .setBackgroundResource(
                R.id.root,
                if (currentPos == holder.layoutPosition) R.drawable.buy_btn_bg else R.drawable.goods_bg
            )
            .setTextColor(
                R.id.tv_price,
                Color.parseColor(if (currentPos == holder.layoutPosition) "#FFFFCEA8" else "#FFFFF4ED")
            )
            .setTextColor(
                R.id.tv_price_icon,
                Color.parseColor(if (currentPos == holder.layoutPosition) "#FFFFCEA8" else "#FFFFF4ED")
            )
            .setTextColor(
                R.id.tv_day_price,
                Color.parseColor(if (currentPos == holder.layoutPosition) "#FFEBB48F" else "#99FFFFFF")
            )

        // Strikes through the original price text.
        holder.getView<TextView>(R.id.tv_old_price).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams

        // The first card gets 20dp on the left and 7dp on the right, the last card the reverse,
        // and the others 7dp on both sides. With a single goods the first branch wins, so its
        // right margin is 7dp.
        if (holder.layoutPosition == 0) {
            layoutParams.leftMargin = QMUIDisplayHelper.dpToPx(20)
            layoutParams.rightMargin = QMUIDisplayHelper.dpToPx(7)
        } else if (holder.layoutPosition == data.size - 1) {
            layoutParams.rightMargin = QMUIDisplayHelper.dpToPx(20)
            layoutParams.leftMargin = QMUIDisplayHelper.dpToPx(7)
        } else {
            layoutParams.rightMargin = QMUIDisplayHelper.dpToPx(7)
            layoutParams.leftMargin = QMUIDisplayHelper.dpToPx(7)
        }

    }
}
