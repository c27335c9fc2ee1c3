/*
 * Suspends on the API call for one page of the user's roles, returning the response as is.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.base.BaseResponse
import com.drasalio.zhineng.entity.MyRoleBean
import com.drasalio.zhineng.utils.RetrofitUtil

internal suspend fun fetchMyRoleList(page: Int): BaseResponse<List<MyRoleBean>> {
    return RetrofitUtil.newApi.getMyRoleList(page)
}
