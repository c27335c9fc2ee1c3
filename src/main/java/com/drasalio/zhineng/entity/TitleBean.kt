package com.drasalio.zhineng.entity

import com.google.gson.annotations.SerializedName

/**
 * One related question: read from post-rela-question and posted on the EventBus when tapped.
 */
data class TitleBean(
    @SerializedName("title")
    val title: String = ""
)
