/*
 * Fills an endlessly repeating list with generated purchase notices. Each bound row gets a random
 * user number, a random minutes-ago value and a goods remark, mostly taken from the hot goods
 * entry found at construction. Positions wrap with a modulo over the goods list.
 */
package com.drasalio.zhineng.adapter

import com.drasalio.zhineng.R
import com.drasalio.zhineng.entity.Goods
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.random.Random

class PurchaseCenterVipUserListAdapter(data: MutableList<Goods>) :
    BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_purchase_center_vip_user_list, data) {

    var mainGoodsPos = 0

    override fun convert(holder: BaseViewHolder, item: Goods) {
        // A fresh generator is seeded from the current time on every bind.
        val random = Random(System.currentTimeMillis())
        val id = random.nextInt(10000, 99999)
        val minutesAgo = random.nextInt(1, 60)
        val pick = random.nextInt(0, 4)
        // pick is drawn from 0 to 3, so only 3 falls in this range: about one bind in four shows a
        // random goods remark, and the rest show the hot one.
        val txt = if (pick in 3..4) {
            data[random.nextInt(data.size)].remark1
        } else {
            data[mainGoodsPos].remark1
        }
        holder.setText(R.id.tv_title, "ID：$id 于${minutesAgo}分钟前开通$txt")
    }

    override fun getItemViewType(position: Int) = super.getItemViewType(position % data.size)

    override fun getItem(position: Int) = data[position % data.size]

    /**
     * An empty list reports zero rows, so getItem's modulo is never reached with a zero divisor.
     */
    override fun getItemCount(): Int {
        if (data.size > 0) {
            return Int.MAX_VALUE
        }
        return 0
    }

    /**
     * The last goods with isHot == 1 wins; if none is hot, position 0 is used.
     */
    init {
        data.forEachIndexed { index, goods ->
            if (goods.isHot == 1) {
                mainGoodsPos = index
            }
        }
    }
}
