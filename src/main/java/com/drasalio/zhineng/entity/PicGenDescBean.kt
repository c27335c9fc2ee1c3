package com.drasalio.zhineng.entity

import com.google.gson.annotations.SerializedName

/**
 * A recommended prompt from get-paint-recommend-list.
 */
data class PicGenDescBean(
    @SerializedName("title") var title: String = "",
    @SerializedName("prompt") var prompt: String = "",
    @SerializedName("image_path") var imagePath: String = "",
    @SerializedName("get_label") var getLabel: List<String>? = listOf()
)
