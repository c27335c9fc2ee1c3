/*
 * Shows a fixed promotional row with the message's avatar and time. A pulsing arrow animation runs
 * on it, and a tap anywhere on the row opens the purchase screen.
 */
package com.drasalio.zhineng.adapter

import android.text.Html
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import cn.jiguang.imui.messages.BaseMessageViewHolder
import cn.jiguang.imui.messages.MessageListStyle
import cn.jiguang.imui.messages.MsgListAdapter
import com.bumptech.glide.Glide
import com.drasalio.zhineng.R
import com.drasalio.zhineng.activity.PurchaseCenterActivity
import com.drasalio.zhineng.databinding.ItemVipTipTextBinding
import com.drasalio.zhineng.entity.MyVipTipMessage

class MyVipTipViewHolder(itemView: View, var isSender: Boolean) :
    BaseMessageViewHolder<MyVipTipMessage>(itemView),
    MsgListAdapter.DefaultMessageViewHolder {

    private val binding: ItemVipTipTextBinding = ItemVipTipTextBinding.bind(itemView)
    override fun onBind(data: MyVipTipMessage) {
        // The price is wrapped in an HTML font tag so only that number is drawn in a different
        // colour.
        binding.tvVip.text = Html.fromHtml("限时低至<font color=\"#FF375F\">0.01</font>元每天")
        // The arrow slides right by 20% of its own width and back, 300 ms each way, reversing
        // without end; each bind starts a new animation.
        val ta = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0.0F,
            Animation.RELATIVE_TO_SELF,
            0.2F,
            Animation.RELATIVE_TO_SELF,
            0.0F,
            Animation.RELATIVE_TO_SELF,
            0.0F
        )
        ta.repeatMode = Animation.REVERSE
        ta.repeatCount = Animation.INFINITE
        ta.duration = 300
        binding.ivArrow.startAnimation(ta)
        binding.root.setOnClickListener {
            // mContext comes from the base class and is used as the start point for the purchase
            // screen.
            PurchaseCenterActivity.toThis(mContext)
        }
        Glide.with(itemView.context).load(data.avatar).placeholder(R.drawable.ic_avatar)
            .into(binding.ivAvatarReceive)
        binding.tvTimeReceive.text = data.timeString
    }

    override fun applyStyle(style: MessageListStyle?) {
    }
}
