/*
 * Gson maps one page of PicDetailBean items, plus its limit, page, pages and total counters, from
 * JSON.
 */
package com.drasalio.zhineng.entity

import com.google.gson.annotations.SerializedName

data class PicSquareListBean(
    @SerializedName("limit") var limit: Int = 0,
    @SerializedName("list") var list: List<PicDetailBean> = listOf(),
    @SerializedName("page") var page: Int = 0,
    @SerializedName("pages") var pages: Int = 0,
    @SerializedName("total") var total: Int = 0
)
