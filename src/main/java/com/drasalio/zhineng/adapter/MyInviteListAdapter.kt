/*
 * Lists invite reward records. Each record becomes HTML-styled text that includes the invite
 * count, the invited user's ID and the reward day counts. A second line shows the operation time.
 */
package com.drasalio.zhineng.adapter

import android.text.Html
import com.drasalio.zhineng.R
import com.drasalio.zhineng.entity.InviteItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyInviteListAdapter(data: MutableList<InviteItemBean>) :
    BaseQuickAdapter<InviteItemBean, BaseViewHolder>(R.layout.item_invite_list, data) {

    override fun convert(holder: BaseViewHolder, item: InviteItemBean) {
        // The clause about extra days appears only when addExtraDay is positive. Zero or a
        // negative value shows only the basic days.
        if (item.addExtraDay > 0) {
            holder.setText(
                R.id.tv_title,
                Html.fromHtml(
                    "已邀请${item.whichNumber}位用户，ID为${item.childUserId}的用户，成功领取" +
                            "<font color='#AF52DE'>${item.addBasicDay}</font>天会员，额外奖励您" +
                            "<font color='#AF52DE'>${item.addExtraDay}</font>天会员"
                )
            )
        } else {
            holder.setText(
                R.id.tv_title,
                Html.fromHtml(
                    "已邀请${item.whichNumber}位用户，ID为${item.childUserId}的用户，成功领取" +
                            "<font color='#AF52DE'>${item.addBasicDay}</font>天会员"
                )
            )
        }
        // The time is set in both branches, after the title.
        holder.setText(
            R.id.tv_time, "操作时间:${item.createdAt}"
        )
    }
}
