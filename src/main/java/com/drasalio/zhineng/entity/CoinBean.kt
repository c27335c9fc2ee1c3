/*
 * Holds one coin package that can be bought, as read from JSON by Gson, with each property bound
 * to a snake_case key through @SerializedName.
 */
package com.drasalio.zhineng.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use,
 * leaving empty strings or zeros for keys the JSON omits. The price is a String, while the coin
 * counts are Int.
 */
data class CoinBean(
    @SerializedName("apple_id")
    var appleId: String = "",

    @SerializedName("created_at")
    var createdAt: String = "",

    @SerializedName("extra_coin_number")
    var extraCoinNumber: Int = 0,

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("is_hot")
    var isHot: Int = 0,

    @SerializedName("mobile_price_type")
    var mobilePriceType: Int = 0,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("icon")
    var icon: String = "",

    @SerializedName("price")
    var price: String = "",

    @SerializedName("price_coin_number")
    var priceCoinNumber: Int = 0,

    @SerializedName("sort")
    var sort: Int = 0,

    @SerializedName("status")
    var status: Int = 0,

    @SerializedName("updated_at")
    var updatedAt: String = ""
)
