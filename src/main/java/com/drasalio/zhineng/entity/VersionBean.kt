/*
 * Carries one app update entry decoded by Gson from snake_case JSON keys. forceUpdate and channel
 * stay raw integers, and keys missing from the JSON leave an empty string or zero.
 */
package com.drasalio.zhineng.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VersionBean(
    @SerializedName("android_version")
    val androidVersion: String = "",
    @SerializedName("channel")
    val channel: Int = 0,
    @SerializedName("describe")
    val describe: String = "",
    @SerializedName("download_path")
    val downloadPath: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("is_force_update")
    val forceUpdate: Int = 0
) : Parcelable
