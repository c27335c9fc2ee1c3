/*
 * Stores a conversation's messages, then clears its MMKV chat-pairs entry.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.entity.MyMessage
import com.drasalio.zhineng.utils.AppDatabaseUtil
import com.tencent.mmkv.MMKV

internal fun saveChatHistory(messageList: ArrayList<MyMessage>, key: String) {
    try {
        AppDatabaseUtil.getInstance().messageDao().insert(*messageList.toTypedArray())
        MMKV.defaultMMKV().remove("chat_pairs_$key")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
