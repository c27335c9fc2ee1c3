/*
 * Sends a like request for roleId and type through newApi and returns its response as is.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.base.BaseResponse
import com.drasalio.zhineng.utils.RetrofitUtil

suspend fun RoleViewModel.Companion.requestRoleLike(roleId: Int, type: Int): BaseResponse<Any> =
    RetrofitUtil.newApi.roleLike(roleId, type)
