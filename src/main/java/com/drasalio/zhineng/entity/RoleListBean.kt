/*
 * Carries one page of RoleItemBean results as Gson parses it, with limit, page, pages and total as
 * the paging numbers.
 */
package com.drasalio.zhineng.entity

import com.google.gson.annotations.SerializedName

data class RoleListBean(
    @SerializedName("limit")
    var limit: Int? = 0,
    @SerializedName("list")
    var list: List<RoleItemBean>? = listOf(),
    @SerializedName("page")
    var page: Int? = 0,
    @SerializedName("pages")
    var pages: Int? = 0,
    @SerializedName("total")
    var total: Int? = 0
)
