/*
 * Suspending view model extension that fetches one role's detail by id from the network API.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.base.BaseResponse
import com.drasalio.zhineng.entity.RoleItemBean
import com.drasalio.zhineng.utils.RetrofitUtil

internal suspend fun RoleViewModel.requestRoleDetail(roleId: Int): BaseResponse<RoleItemBean> =
    RetrofitUtil.newApi.getRoleDetail(roleId)
