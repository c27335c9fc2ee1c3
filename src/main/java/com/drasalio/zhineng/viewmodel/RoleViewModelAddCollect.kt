/*
 * Sends the message string through the API service's addCollect call and returns its wrapped
 * response.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.base.BaseResponse
import com.drasalio.zhineng.utils.RetrofitUtil

suspend fun requestAddCollect(message: String): BaseResponse<Any> {
    return RetrofitUtil.apiService.addCollect(message)
}
