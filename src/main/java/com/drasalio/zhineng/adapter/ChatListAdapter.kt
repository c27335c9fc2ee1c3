/*
 * Lists chat roles, each row showing the role's name and avatar, a time label, and the last
 * message, or the role's own message when there is none. Rows with isTop set get their own
 * background. getDateFormat turns the last-message timestamp into the time label.
 */
package com.drasalio.zhineng.adapter

import android.graphics.Color
import android.text.format.DateUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.drasalio.zhineng.R
import com.drasalio.zhineng.entity.MyRoleBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date

class ChatListAdapter(data : MutableList<MyRoleBean>) : BaseQuickAdapter<MyRoleBean,BaseViewHolder>(R.layout.item_chat_list,data){

    override fun convert(holder: BaseViewHolder, item: MyRoleBean) {
        // Registers btn_add so the adapter's child-click listener receives taps on it in each row.
        addChildClickViewIds(R.id.btn_add)
        holder.setText(R.id.tv_name,item.getOpenaiRole?.roleName)
            .setText(R.id.tv_desc,item.lastMsg ?: item.getOpenaiRole?.message)
            .setText(R.id.tv_time, getDateFormat(item.lastMsgTime))
            .setBackgroundColor(R.id.root,Color.parseColor(if (item.isTop) "#2c2c2c" else "#1c1c20"))

        Glide.with(context).load(item.getOpenaiRole?.img).into(holder.getView<ImageView>(R.id.iv_avatar))

    }

    /**
     * Picks the shortest label that still tells days apart: time only for today, month and day for
     * other days this year, and the full date otherwise.
     */
    private fun getDateFormat(lastMsgTime: Long): String{
        val time : String
        time = if (DateUtils.isToday(lastMsgTime)){
            SimpleDateFormat("HH:mm").format(lastMsgTime)
        }else{

            val lastDate: Date = Date(lastMsgTime)

            val currentDate = Date()

            // Date.year is offset from 1900 on both sides, so comparing the two still tells
            // whether the years match.
            if (lastDate.year == currentDate.year){
                SimpleDateFormat("MM-dd").format(lastMsgTime)
            }else{
                SimpleDateFormat("yyyy-MM-dd").format(lastMsgTime)

            }

        }

        return time

    }
}
