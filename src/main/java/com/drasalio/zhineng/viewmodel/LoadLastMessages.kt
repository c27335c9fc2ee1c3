/*
 * Appends the key's last stored messages, reversed from query order, to the view model's current
 * list.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.utils.AppDatabaseUtil

internal fun loadLastMessages(key: String, model: RoleViewModel): Boolean {
    val lastMessage =
        AppDatabaseUtil.getInstance().messageDao().getLastMessage(key)

    lastMessage.reverse()
    return model.currentMessageList.addAll(lastMessage)
}
