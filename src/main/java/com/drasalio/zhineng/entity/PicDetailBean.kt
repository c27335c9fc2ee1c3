/*
 * Holds one image record deserialized by Gson, mapping snake_case JSON keys onto properties and
 * nesting its style object.
 */
package com.drasalio.zhineng.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; Gson can use it and
 * keep defaults for absent keys. imagePath reads image_path or img_path; ratio starts at -1, not
 * 0.
 */
data class PicDetailBean(
    @SerializedName("cck_img_path") var cckImgPath: String? = "",
    @SerializedName("coin") var coin: Int = 0,
    @SerializedName("created_at") var createdAt: String = "",
    @SerializedName("id") var id: Int = 0,
    @SerializedName("image_path", alternate = ["img_path"]) var imagePath: String = "",
    @SerializedName("is_same") var isSame: Int = 0,
    @SerializedName("is_show_square") var isShowSquare: Int = 0,
    @SerializedName("nova_user_id") var novaUserId: Int = 0,
    @SerializedName("prompt") var prompt: String = "",
    @SerializedName("ratio") var ratio: Int = -1,
    @SerializedName("status") var status: Int = 0,
    @SerializedName("get_style_detail") val styleBean: PicStyleBean = PicStyleBean(),
    @SerializedName("style_detail_id") var styleDetailId: Int = 0,
    @SerializedName("type") var type: Int = 0,
    @SerializedName("updated_at") var updatedAt: String = "",
    @SerializedName("uuid") var uuid: String = "",
    @SerializedName("position") var position: Int = 0,
)
