/*
 * Holds one user's account record, decoded by Gson from JSON keyed by the snake_case names in the
 * annotations and passed between Android components as a Parcelable. Because every parameter has a
 * default, Kotlin also generates a no-argument constructor, so keys absent from the JSON keep an
 * empty string or zero.
 */
package com.drasalio.zhineng.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Some names differ from their keys: avatar reads "img", coin reads "remain_coin", invited reads
 * "is_can_write_invite_code". Only avatar, name, mobile and usedNumber can change after
 * construction.
 */
@Parcelize
data class UserX(
    @SerializedName("app_version")
    val appVersion: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("device_name")
    val deviceName: String = "",
    @SerializedName("device_oaid")
    val deviceOaid: String = "",
    @SerializedName("device_type")
    val deviceType: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("img")
    var avatar: String = "",
    @SerializedName("identifier")
    val identifier: String = "",
    @SerializedName("invite_code")
    val inviteCode: String = "",
    @SerializedName("remain_coin")
    val coin: Int = 0,
    @SerializedName("invite_url")
    val inviteUrl: String = "",
    @SerializedName("is_can_write_invite_code")
    val invited: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("mobile")
    var mobile: String = "",
    @SerializedName("expire_at")
    val expireAt: String = "",
    @SerializedName("role_type")
    val roleType: Int = 0,
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("used_number")
    var usedNumber: Int = 0,
) : Parcelable
