/*
 * Runs on the IO dispatcher to delete a role row and then every message stored under that role.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.db.dao.MyRoleDao
import com.drasalio.zhineng.entity.MyRoleBean
import com.drasalio.zhineng.utils.AppDatabaseUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteMyRoleNative(myRoleBean: MyRoleBean) {
    withContext(Dispatchers.IO) {
        val messageDao: MyRoleDao = AppDatabaseUtil.getInstance().myRoleDao()
        // A null id throws here before either delete runs.
        messageDao.delete(myRoleBean.id!!)
        // Messages are removed by the same string form of the id that insertMyRoleNative passes to
        // saveChat.
        AppDatabaseUtil.getInstance().messageDao().removeAll(myRoleBean.id.toString())
    }

}
