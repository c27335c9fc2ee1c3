/*
 * Order response holding a result string and payment parameters under res_wechat.
 */
package com.drasalio.zhineng.entity

import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("res")
    val res: String = "",
    @SerializedName("res_wechat")
    val pay: Pay,
)
