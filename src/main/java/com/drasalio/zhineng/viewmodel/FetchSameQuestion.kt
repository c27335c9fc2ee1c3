/*
 * Requests questions similar to the given one for a role, and on success serializes their titles
 * to a JSON array string, hands it to the callback on the main scope and stores it on the message
 * row. Result code 11 waits a second and asks the view model to request again.
 */
package com.drasalio.zhineng.viewmodel

import android.util.Log
import com.drasalio.zhineng.base.BaseResponse
import com.drasalio.zhineng.entity.MyMessage
import com.drasalio.zhineng.utils.AppDatabaseUtil
import com.drasalio.zhineng.utils.RetrofitUtil
import com.google.gson.Gson
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun fetchSameQuestion(
    question: String,
    roleId: Int,
    msg: MyMessage,
    model: RoleViewModel,
    onSuccess: (String) -> Unit
) {
    try {
        val getSameQuestion =
            RetrofitUtil.newApi.getSameQuestion(question, roleId)
        if (getSameQuestion.code == BaseResponse.ResponseCode.SUCCESS.code) {
            val toJson =
                Gson().toJson(getSameQuestion.data?.map { it.title })
            // The callback runs in a new main-thread coroutine.
            MainScope().launch { deliverSameQuestion(onSuccess, toJson) }
            AppDatabaseUtil.getInstance().messageDao()
                .setSameQuestion(toJson, msg.msgId)
            return
        } else if (getSameQuestion.code == 11) {
            delay(1000)
            model.getSameQuestion(question, roleId, msg, onSuccess)
        }
        Log.e(
            "TAG",
            "getSameQuestion:${getSameQuestion.code} ----- ${getSameQuestion.msg}"
        )

    } catch (e: Exception) {
        e.printStackTrace()
    }

}
