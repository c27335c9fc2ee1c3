/*
 * Runs on the IO dispatcher to insert a newly added role and save its greeting as a received text
 * message in that role's chat.
 */
package com.drasalio.zhineng.viewmodel

import cn.jiguang.imui.commons.models.IMessage
import com.drasalio.zhineng.entity.MyMessage
import com.drasalio.zhineng.entity.MyRoleBean
import com.drasalio.zhineng.utils.AppDatabaseUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun insertMyRoleNative(roleItemBean: MyRoleBean, viewModel: RoleViewModel) {
    withContext(Dispatchers.IO) {
        // The current time is set before the insert so the stored row carries it.
        roleItemBean.lastMsgTime = System.currentTimeMillis()
        AppDatabaseUtil.getInstance().myRoleDao().insert(roleItemBean)
        val message = MyMessage(
            roleItemBean.getOpenaiRole?.message,
            IMessage.MessageType.RECEIVE_TEXT.ordinal, IMessage.MessageStatus.RECEIVE_SUCCEED,
            avatar = roleItemBean.getOpenaiRole?.img,
            sameQuestion = roleItemBean.getOpenaiRole?.question
        )

        // The chat key is the role id as a string, and a null id throws here after the role row is
        // already inserted.
        viewModel.saveChat(message, roleItemBean.id!!.toString())
    }
}
