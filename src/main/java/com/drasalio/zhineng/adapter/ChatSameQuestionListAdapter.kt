package com.drasalio.zhineng.adapter

import com.drasalio.zhineng.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Related questions under a reply; a tap goes to the item-click listener, which resends the
 * question.
 */
class ChatSameQuestionListAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_chat_same_question_list, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_title, item)
    }
}
