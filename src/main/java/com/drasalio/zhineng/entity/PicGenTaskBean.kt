package com.drasalio.zhineng.entity

import com.google.gson.annotations.SerializedName

/**
 * The task word-get-img creates; its id is the paint_img_row_id that progress and detail take.
 */
data class PicGenTaskBean(
    @SerializedName("id") var id: Int = 0
)
