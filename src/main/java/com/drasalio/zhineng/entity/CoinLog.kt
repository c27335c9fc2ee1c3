/*
 * Holds one coin log entry parsed by Gson, including optional nested objects for the related order
 * log and image row, with each property bound to a JSON key by @SerializedName.
 */
package com.drasalio.zhineng.entity

import com.google.gson.annotations.SerializedName

/**
 * The nested buyLogBean and task read the keys get_order_log and get_paint_img_row, and stay null
 * when those keys are absent. Scalar fields default to zero or an empty string, so every parameter
 * is optional.
 */
data class CoinLog(
    @SerializedName("coin_goods_id")
    var coinGoodsId: Int = 0,

    @SerializedName("coin_number")
    var coinNumber: Int = 0,

    @SerializedName("coin_order_id")
    var coinOrderId: Int = 0,

    @SerializedName("coin_order_log_id")
    var coinOrderLogId: Int = 0,

    @SerializedName("created_at")
    var createdAt: String = "",

    @SerializedName("extra_coin_number")
    var extraCoinNumber: Int = 0,

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("log_type")
    var logType: Int = 0,

    @SerializedName("nova_user_id")
    var novaUserId: Int = 0,

    @SerializedName("paint_img_row_id")
    var paintImgRowId: Int = 0,

    @SerializedName("pay_type")
    var payType: Int = 0,

    @SerializedName("get_order_log")
    var buyLogBean: BuyLogBean? = null,

    @SerializedName("price_coin_number")
    var priceCoinNumber: Int = 0,

    @SerializedName("remain_coin")
    var remainCoin: Int = 0,

    @SerializedName("remark")
    var remark: String = "",

    @SerializedName("get_paint_img_row")
    var task: PicDetailBean? = null,

    @SerializedName("style_detail_id")
    var styleDetailId: Int = 0,

    @SerializedName("updated_at")
    var updatedAt: String = "",
)
