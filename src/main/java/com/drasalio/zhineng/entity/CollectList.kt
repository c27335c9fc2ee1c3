package com.drasalio.zhineng.entity

import com.google.gson.annotations.SerializedName

/**
 * One page of get-my-collect.
 */
data class CollectList(
    @SerializedName("list")
    var list: List<Collect> = listOf()
)
