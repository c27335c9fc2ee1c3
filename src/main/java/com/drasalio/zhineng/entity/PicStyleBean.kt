/*
 * Gson fills one picture style option from JSON, mapping snake_case keys such as cck_img or
 * default_guide_scale onto camelCase properties. Flags such as cck_is_show, is_vip and
 * is_color_enhance arrive as Int rather than Boolean.
 */
package com.drasalio.zhineng.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use, and keys missing from the JSON keep these defaults. cck_remark and cck_value are typed
 * Any?, so they hold whatever Gson builds for the JSON value.
 */
data class PicStyleBean(
    @SerializedName("cck_img") var cckImg: String = "",
    @SerializedName("cck_is_show") var cckIsShow: Int = 0,
    @SerializedName("cck_remark") var cckRemark: Any? = Any(),
    @SerializedName("cck_sort") var cckSort: Int = 0,
    @SerializedName("cck_price") var cckPrice: Int = 0,
    @SerializedName("cck_text") var cckText: String = "",
    @SerializedName("cck_value") var cckValue: Any? = Any(),
    @SerializedName("created_at") var createdAt: String = "",
    @SerializedName("default_guide_scale") var defaultGuideScale: String = "",
    @SerializedName("engine") var engine: String = "",
    @SerializedName("group_name") var groupName: String = "",
    @SerializedName("id") var id: String = "",
    @SerializedName("is_vip") var isVip: Int = 0,
    @SerializedName("is_color_enhance") var isColorEnhance: Int = 0,
    @SerializedName("poster") var poster: String = "",
    @SerializedName("text") var text: String = "",
    @SerializedName("updated_at") var updatedAt: String = "",
    @SerializedName("value") var value: String = "",
    @SerializedName("zhi_neng_yun_id") var zhiNengYunId: Int = 0
)
