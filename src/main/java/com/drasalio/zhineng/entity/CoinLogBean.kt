package com.drasalio.zhineng.entity

import com.google.gson.annotations.SerializedName

/**
 * One page of get-coin-log; a page shorter than limit is the last one.
 */
data class CoinLogBean(
    @SerializedName("limit") var limit: Int = 0,
    @SerializedName("list") var list: List<CoinLog> = listOf()
)
