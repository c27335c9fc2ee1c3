/*
 * Holds one goods record that Gson fills from the snake_case JSON keys named in each
 * @SerializedName. @Parcelize makes it Parcelable, so a parsed instance can travel in a Bundle or
 * Intent extra.
 */
package com.drasalio.zhineng.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and absent JSON keys
 * keep 0 or the empty string. The property coinNumber reads the key give_coin_number.
 */
@Parcelize
data class Goods(
    @SerializedName("apple_id")
    val appleId: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("day")
    val day: Int = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("is_hot")
    val isHot: Int = 0,
    @SerializedName("is_renewal")
    val isRenewal: Int = 0,
    @SerializedName("mobile_price_type")
    val mobilePriceType: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("price")
    val price: String = "",

    @SerializedName("remark_1")
    val remark1: String = "",
    @SerializedName("remark_2")
    val remark2: String = "",
    @SerializedName("remark_3")
    val remark3: String = "",
    @SerializedName("remark_4")
    val remark4: String = "",
    @SerializedName("sort")
    val sort: Int = 0,
    @SerializedName("give_coin_number")
    val coinNumber: Int = 0,
    @SerializedName("updated_at")
    val updatedAt: String = "",
) : Parcelable
