/*
 * Updates the stored role through myRoleDao, moving the call onto Dispatchers.IO so callers on any
 * dispatcher can use it.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.entity.MyRoleBean
import com.drasalio.zhineng.utils.AppDatabaseUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RoleViewModel.Companion.updateMyRoleNative(myRoleBean: MyRoleBean) {
    withContext(Dispatchers.IO) {
        AppDatabaseUtil.getInstance().myRoleDao().updateMyRoles(myRoleBean)
    }
}
