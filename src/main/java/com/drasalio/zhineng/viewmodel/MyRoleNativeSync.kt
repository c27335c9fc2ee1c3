/*
 * Merges the server's role list into the local role table on the IO dispatcher and posts the
 * result to myRoleListData. Roles new to the device are inserted with the current time and seeded
 * with a greeting message, while known roles keep their local chat state. Matching depends on
 * MyRoleBean equality.
 */
package com.drasalio.zhineng.viewmodel

import cn.jiguang.imui.commons.models.IMessage
import com.drasalio.zhineng.entity.MyMessage
import com.drasalio.zhineng.entity.MyRoleBean
import com.drasalio.zhineng.utils.AppDatabaseUtil
import com.drasalio.zhineng.utils.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RoleViewModel.syncMyRoleNative(list: List<MyRoleBean>) {
    withContext(Dispatchers.IO) {
        val db = AppDatabaseUtil.getInstance().myRoleDao()
        val allMyRole = db.getAllMyRoleDao(UserManager.currentUser!!.user.id)
        list.forEach { myRoleItemBean ->
            if (!allMyRole.contains(myRoleItemBean)) {
                myRoleItemBean.lastMsgTime = System.currentTimeMillis()
                AppDatabaseUtil.getInstance().myRoleDao().insert(myRoleItemBean)
                val openaiRole = myRoleItemBean.getOpenaiRole
                val msg = MyMessage(
                    openaiRole?.message,
                    IMessage.MessageType.RECEIVE_TEXT.ordinal,
                    IMessage.MessageStatus.RECEIVE_SUCCEED,
                    avatar = openaiRole?.img,
                    sameQuestion = openaiRole?.question
                )
                // The greeting is stored under the role id as the conversation key.
                saveChat(msg, myRoleItemBean.id!!.toString())
                allMyRole.add(myRoleItemBean)
            } else {
                val indexOf = allMyRole.indexOf(myRoleItemBean)
                // keep the locally stored last message, time and pin state
                myRoleItemBean.lastMsg = allMyRole[indexOf].lastMsg
                myRoleItemBean.lastMsgTime = allMyRole[indexOf].lastMsgTime
                myRoleItemBean.isTop = allMyRole[indexOf].isTop
                AppDatabaseUtil.getInstance().myRoleDao().updateMyRoles(myRoleItemBean)
            }
        }
        // Roles the server no longer lists leave only the posted list here.
        val removeList = allMyRole.filterNot { myRoleItemBean ->
            list.contains(myRoleItemBean)
        }
        allMyRole.removeAll(removeList)
        allMyRole.sortBy { -it.lastMsgTime }
        // This is a stable second sort, so pinned roles come first and each group stays newest
        // first; e.g. A(pinned,5), B(9), C(pinned,2) becomes A, C, B.
        allMyRole.sortBy { !it.isTop }
        myRoleListData.postValue(allMyRole)
    }
}
