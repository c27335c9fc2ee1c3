/*
 * Inserts one message through messageDao, running in whatever coroutine context the caller uses.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.entity.MyMessage
import com.drasalio.zhineng.utils.AppDatabaseUtil

suspend fun RoleViewModel.Companion.saveChatNative(sendMsg: MyMessage) {
    AppDatabaseUtil.getInstance().messageDao().insert(sendMsg)
}
