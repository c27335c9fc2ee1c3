/*
 * Loads one conversation's stored messages, fills in untyped ones and posts them to historyChat;
 * the query runs on the calling thread.
 */
package com.drasalio.zhineng.viewmodel

import cn.jiguang.imui.commons.models.IMessage
import com.drasalio.zhineng.utils.AppDatabaseUtil

internal fun RoleViewModel.loadChatHistory(key: String) {
    val history = AppDatabaseUtil.getInstance().messageDao().getAllMessageByKey(key)
    history.forEach { msg ->
        if (msg.type == 0) {
            // Sent-success messages become outgoing text; every other status becomes incoming.
            msg.type = if (msg.status == IMessage.MessageStatus.SEND_SUCCEED) {
                IMessage.MessageType.SEND_TEXT.ordinal
            } else {
                IMessage.MessageType.RECEIVE_TEXT.ordinal
            }
        }
    }
    historyChat.postValue(ArrayList(history))
}
