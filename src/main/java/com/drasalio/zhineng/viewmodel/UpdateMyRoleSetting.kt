/*
 * Sends the role's id, associateAbility and talkNumber to newApi and returns its response.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.base.BaseResponse
import com.drasalio.zhineng.entity.MyRoleBean
import com.drasalio.zhineng.utils.RetrofitUtil

suspend fun RoleViewModel.Companion.requestUpdateMyRoleSetting(role: MyRoleBean): BaseResponse<Any> = RetrofitUtil.newApi.updateMyRoleSetting(
        role.id!!,
        role.associateAbility,
        role.talkNumber
    )
