/*
 * Holds two VersionBean values that Gson fills from the update_version and version keys; either
 * may be null.
 */
package com.drasalio.zhineng.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@kotlinx.parcelize.Parcelize
data class UpdateBean(
    @SerializedName("update_version")
    val updateVersion: VersionBean?,
    @SerializedName("version")
    val version: VersionBean?
) : Parcelable
