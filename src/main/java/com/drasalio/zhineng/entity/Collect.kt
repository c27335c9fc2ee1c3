package com.drasalio.zhineng.entity

import com.google.gson.annotations.SerializedName

/**
 *     @desc   :收藏的消息
 */
data class Collect(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("message")
    var message: String = ""
)
