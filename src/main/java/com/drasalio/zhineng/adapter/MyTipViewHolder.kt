package com.drasalio.zhineng.adapter

import android.graphics.drawable.Drawable
import android.view.View
import cn.jiguang.imui.messages.BaseMessageViewHolder
import cn.jiguang.imui.messages.MessageListStyle
import cn.jiguang.imui.messages.MsgListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.drasalio.zhineng.databinding.ItemTipTextBinding
import com.drasalio.zhineng.entity.MyTipMessage
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * Shows a tip with an icon, title and subtitle, and forwards taps to the message click listener.
 */
class MyTipViewHolder(itemView: View, var isSender: Boolean) :
    BaseMessageViewHolder<MyTipMessage>(itemView), MsgListAdapter.DefaultMessageViewHolder {

    private val binding: ItemTipTextBinding = ItemTipTextBinding.bind(itemView)

    override fun onBind(data: MyTipMessage) {
        // The icon is loaded with preload() instead of into a view, and the listener applies it by
        // hand. setCompoundDrawables uses the drawable's own bounds, so 18x18dp bounds are set
        // first. Returning true marks the result as handled. The title's tag names the icon now
        // bound, so a late result for a message shown earlier is not applied.
        binding.titleTv.tag = data.icon
        Glide.with(itemView).load(data.icon).addListener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                if (resource != null && binding.titleTv.tag == model) {
                    resource.setBounds(
                        0,
                        0,
                        QMUIDisplayHelper.dpToPx(18),
                        QMUIDisplayHelper.dpToPx(18)
                    )
                    binding.titleTv.setCompoundDrawables(resource, null, null, null)
                }
                return true
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        }).preload()

        binding.titleTv.text = data.title
        binding.descTv.text = data.subTitle
        binding.root.setOnClickListener {
            mMsgClickListener.onMessageClick(data)
        }
    }

    override fun applyStyle(style: MessageListStyle?) {

    }

}
