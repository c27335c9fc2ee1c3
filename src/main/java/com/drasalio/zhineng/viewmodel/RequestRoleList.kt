/*
 * Suspending view model extension that fetches one page of roles, passing the keyword,
 * classification and recommendation filters to the API as given, nulls included.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.base.BaseResponse
import com.drasalio.zhineng.entity.RoleListBean
import com.drasalio.zhineng.utils.RetrofitUtil

internal suspend fun RoleViewModel.requestRoleList(
    page: Int,
    keyword: String?,
    classifyId: Int?,
    isRecommend: Int?
): BaseResponse<RoleListBean> =
    RetrofitUtil.newApi.getRoleList(page, keyword, classifyId, isRecommend)
