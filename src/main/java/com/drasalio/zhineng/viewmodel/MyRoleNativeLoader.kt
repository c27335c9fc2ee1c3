/*
 * Reads a stored role by id and passes it to a callback in viewModelScope.
 */
package com.drasalio.zhineng.viewmodel

import androidx.lifecycle.viewModelScope
import com.drasalio.zhineng.entity.MyRoleBean
import com.drasalio.zhineng.utils.AppDatabaseUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun RoleViewModel.loadMyRoleNative(
    id: Int,
    onSuccess: (MyRoleBean) -> Unit,
): Job {
    // The read blocks the caller; only onSuccess is deferred.
    val myRole = AppDatabaseUtil.getInstance().myRoleDao().getMyRole(id)
    return viewModelScope.launch {
        onSuccess(myRole)
    }
}
