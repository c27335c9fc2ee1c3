package com.drasalio.zhineng.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

//用户信息
@kotlinx.parcelize.Parcelize
data class UserData(
    @SerializedName("token")
    val token: String = "",
    @SerializedName("token_type")
    val tokenType: String = "",
    @SerializedName("user")
    var user: UserX = UserX()
) : Parcelable
