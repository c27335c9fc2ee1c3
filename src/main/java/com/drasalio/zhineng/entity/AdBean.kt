/*
 * Advertisement record that Gson fills from JSON through its SerializedName keys and that is
 * passed between Android components as a Parcelable; the parcel constructor and writeToParcel must
 * handle the eight fields in the same order.
 */
package com.drasalio.zhineng.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdBean(
    @SerializedName("content")
    val content: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("img")
    val img: String = "",
    @SerializedName("is_show")
    val isShow: Int = 0,
    @SerializedName("jump_url")
    val jumpUrl: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("updated_at")
    val updatedAt: String = ""
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: content, createdAt, id, img,
     * isShow, jumpUrl, title, updatedAt. Each !! throws if a string slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(createdAt)
        parcel.writeInt(id)
        parcel.writeString(img)
        parcel.writeInt(isShow)
        parcel.writeString(jumpUrl)
        parcel.writeString(title)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so the Android framework finds it when it unparcels an AdBean.
     */
    companion object CREATOR : Parcelable.Creator<AdBean> {
        override fun createFromParcel(parcel: Parcel): AdBean {
            return AdBean(parcel)
        }

        /**
         * Every slot starts as null until it is filled.
         */
        override fun newArray(size: Int): Array<AdBean?> {
            return arrayOfNulls(size)
        }
    }
}
