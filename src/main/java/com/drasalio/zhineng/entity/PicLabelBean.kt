package com.drasalio.zhineng.entity

import com.google.gson.annotations.SerializedName

/**
 * A picture-square label: one tab, whose id selects the pages of get-paint-square.
 */
data class PicLabelBean(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("title") var title: String = ""
)
