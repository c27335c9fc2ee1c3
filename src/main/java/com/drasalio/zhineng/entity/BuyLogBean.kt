/*
 * Carries one purchase log record parsed from JSON by Gson, mapping each snake_case key onto a
 * mutable property; it has no behaviour of its own.
 */
package com.drasalio.zhineng.entity

import com.google.gson.annotations.SerializedName

/**
 * payPrice is kept as a String rather than a number, so callers must parse it before doing
 * arithmetic.
 */
data class BuyLogBean(
        @SerializedName("coin_goods_id")
        var coinGoodsId: Int = 0,
        @SerializedName("coin_order_id")
        var coinOrderId: Int = 0,
        @SerializedName("created_at")
        var createdAt: String = "",
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("log_type")
        var logType: Int = 0,
        @SerializedName("log_user_id")
        var logUserId: Int = 0,
        @SerializedName("order_number")
        var orderNumber: String = "",
        @SerializedName("pay_price")
        var payPrice: String = "",
        @SerializedName("pay_type")
        var payType: Int = 0,
        @SerializedName("updated_at")
        var updatedAt: String = ""
)
