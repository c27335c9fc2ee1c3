package com.drasalio.zhineng.base

import com.google.gson.annotations.SerializedName

/**
 * The server's reply envelope {code, msg, data}. Only code == ResponseCode.SUCCESS.code carries
 * data; any other code is a failure that msg describes.
 */
data class BaseResponse<T>(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("data")
    val data: T? = null
) {
    enum class ResponseCode(val code: Int) {
        SUCCESS(200)
    }
}
