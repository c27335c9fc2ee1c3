/*
 * Binds the item_new_topic layout, but onBind and applyStyle change nothing. The row therefore
 * shows the layout exactly as inflated, whatever message it holds.
 */
package com.drasalio.zhineng.adapter

import android.view.View
import cn.jiguang.imui.messages.BaseMessageViewHolder
import cn.jiguang.imui.messages.MessageListStyle
import cn.jiguang.imui.messages.MsgListAdapter
import com.drasalio.zhineng.databinding.ItemNewTopicBinding
import com.drasalio.zhineng.entity.MyMessage

class NewTopicViewHolder(itemView: View, var isSender: Boolean) :
    BaseMessageViewHolder<MyMessage>(itemView), MsgListAdapter.DefaultMessageViewHolder {

    private val binding: ItemNewTopicBinding = ItemNewTopicBinding.bind(itemView)

    override fun onBind(data: MyMessage) {

    }

    override fun applyStyle(style: MessageListStyle?) {

    }

}
