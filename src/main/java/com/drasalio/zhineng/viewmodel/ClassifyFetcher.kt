/*
 * Suspends on the API call for role categories and returns its wrapped response unchanged.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.base.BaseResponse
import com.drasalio.zhineng.entity.RoleClassifyItemBean
import com.drasalio.zhineng.utils.RetrofitUtil

internal suspend fun fetchClassify(): BaseResponse<List<RoleClassifyItemBean>> {
    return RetrofitUtil.newApi.getOpenAiClassify()
}
