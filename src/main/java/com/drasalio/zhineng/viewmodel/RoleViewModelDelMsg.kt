/*
 * Deletes one stored message by msgId, and any exception, including one from a null msgId, is
 * printed rather than passed to the caller.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.db.dao.MessageDao
import com.drasalio.zhineng.entity.MyMessage
import com.drasalio.zhineng.utils.AppDatabaseUtil

fun deleteMessageNative(myMessage: MyMessage) {
    try {
        val messageDao: MessageDao = AppDatabaseUtil.getInstance().messageDao()
        messageDao.delMessage(myMessage.msgId!!)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}
