/*
 * Shows coin purchase options as a list in which one row is highlighted. The highlighted row is
 * the one whose layout position equals currentPos. Tapping a different row moves currentPos and
 * rebinds both the old and the new row. It then passes the new position to the registered item
 * click listener.
 */
package com.drasalio.zhineng.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.drasalio.zhineng.R
import com.drasalio.zhineng.entity.CoinBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CoinBuyListAdapter(data: MutableList<CoinBean>) :
    BaseQuickAdapter<CoinBean, BaseViewHolder>(R.layout.item_coin_buy_list, data) {

    /**
     * Index of the highlighted row. It starts at 0, so the first row looks selected before any
     * tap. Code that changes it from outside must also refresh the affected rows.
     */
    var currentPos = 0

    override fun convert(holder: BaseViewHolder, item: CoinBean) {
        holder.setBackgroundResource(
            R.id.item_bg,
            if (currentPos == holder.layoutPosition)
                R.drawable.ic_coin_buy_item_bg_p
            else R.drawable.ic_coin_buy_item_bg
        )
        // The hot badge is hidden only when isHot is exactly 0. Any other value shows it.
        holder.setGone(R.id.iv_hot, item.isHot == 0)
        holder.setText(R.id.tv_coin, "+${item.priceCoinNumber}")
            .setText(R.id.tv_price, item.price)
            .setText(R.id.tv_extra, "+${item.extraCoinNumber}(赠送)")
            .setVisible(R.id.tv_extra, item.extraCoinNumber > 0)

        Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.iv_coin))
        holder.itemView.setOnClickListener {
            // Tapping the row that is already selected does nothing, and the click listener is not
            // called either.
            if (currentPos != holder.layoutPosition) {
                val previousPos = currentPos
                currentPos = holder.layoutPosition
                // Both rows must be rebound so that convert picks the right background. For
                // example, moving from 0 to 2 refreshes only rows 0 and 2.
                notifyItemChanged(previousPos)
                notifyItemChanged(currentPos)
                getOnItemClickListener()?.onItemClick(this, holder.itemView, currentPos)
            }
        }
    }
}
