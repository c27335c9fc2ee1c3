/*
 * Shows coin ledger entries. Rows with logType 2 appear as recharge records with an order number
 * and a price. All other rows appear as spending records, with the price and order sections
 * hidden. The type label comes from payType or from task fields.
 */
package com.drasalio.zhineng.adapter

import com.drasalio.zhineng.R
import com.drasalio.zhineng.entity.CoinLog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CoinBuyLogListAdapter(data: MutableList<CoinLog>) :
    BaseQuickAdapter<CoinLog, BaseViewHolder>(R.layout.item_gold_buy_log_list, data) {

    override fun convert(holder: BaseViewHolder, item: CoinLog) {
        // The checks run in order: payType below 4, then exactly 4, then 7, which shows the server
        // remark. Any other value, such as 5, 6 or 8, gets the last label.
        if (item.logType == 2) {
            holder.setText(R.id.tv_coin, "${item.coinNumber}")
                .setText(
                    R.id.tv_type,
                    when {
                        item.payType < 4 -> "金币充值"
                        item.payType == 4 -> "退款退回金币"
                        item.payType == 7 -> item.remark
                        else -> "生成图片失败退金币"
                    }
                )
                .setText(R.id.tv_order, item.buyLogBean?.orderNumber)
                .setText(R.id.tv_price, "¥${item.buyLogBean?.payPrice}")
                .setText(R.id.tv_time, item.createdAt)
        } else {
            // The first check wins. isSame 1 takes priority over task type 1, and payType 7 is
            // reached only when neither matches. A null task skips both task checks.
            holder.setText(R.id.tv_coin, "${item.coinNumber}")
                .setText(
                    R.id.tv_type, when {
                        item.task?.isSame == 1 -> "生成同款"
                        item.task?.type == 1 -> "文生图"
                        item.payType == 7 -> item.remark
                        else -> "图生图"
                    }
                )
                .setText(R.id.tv_time, item.createdAt)
                .setGone(R.id.layout_price, true)
                .setGone(R.id.layout_order, true)
        }
    }

}
