/*
 * Builds a suspend block that, when launched, passes the captured response's code and msg to
 * onRequestFailed.
 */
package com.drasalio.zhineng.viewmodel

import com.drasalio.zhineng.base.BaseResponse
import kotlinx.coroutines.CoroutineScope

fun RoleViewModel.Companion.streamFailure(
    model: RoleViewModel, baseResponse: BaseResponse<Any>
): suspend CoroutineScope.() -> Unit {
    return {
        model.view.onRequestFailed(baseResponse.code, baseResponse.msg)
    }
}
