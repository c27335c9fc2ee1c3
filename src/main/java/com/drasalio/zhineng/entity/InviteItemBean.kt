/*
 * Holds one invite record that Gson fills from the JSON keys named in each @SerializedName. Unlike
 * Goods it is not Parcelable, and its properties are var, so callers can change them after
 * parsing.
 */
package com.drasalio.zhineng.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys keep 0 or the empty string. The time fields stay
 * raw strings and are never parsed here.
 */
data class InviteItemBean(
    @SerializedName("add_basic_day")
    var addBasicDay: Int = 0,
    @SerializedName("add_extra_day")
    var addExtraDay: Int = 0,

    @SerializedName("after_invite_time")
    var afterInviteTime: String = "",
    @SerializedName("before_invite_time")
    var beforeInviteTime: String = "",
    @SerializedName("child_after_invite_time")
    var childAfterInviteTime: String = "",
    @SerializedName("child_before_invite_time")
    var childBeforeInviteTime: String = "",
    @SerializedName("child_user_id")
    var childUserId: Int = 0,
    @SerializedName("created_at")
    var createdAt: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("nova_user_id")
    var novaUserId: Int = 0,
    @SerializedName("updated_at")
    var updatedAt: String = "",
    @SerializedName("which_number")
    var whichNumber: String = ""
)
