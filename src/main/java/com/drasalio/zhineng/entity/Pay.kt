/*
 * Carries the payment fields that Gson reads from the order response, all as nullable strings. It
 * lets them pass between Android components as a Parcelable.
 */
package com.drasalio.zhineng.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Pay(
    @SerializedName("appid")
    val appid: String?,
    @SerializedName("noncestr")
    val noncestr: String?,
    @SerializedName("package")
    val packageX: String?,
    @SerializedName("partnerid")
    val partnerid: String?,
    @SerializedName("prepayid")
    val prepayid: String?,
    @SerializedName("sign")
    val sign: String?,
    @SerializedName("timestamp")
    val timestamp: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The seven strings are written in constructor order, and createFromParcel reads them back
        // positionally in that same order, so both lists must change together. Null values pass
        // through writeString and readString.
        parcel.writeString(appid)
        parcel.writeString(noncestr)
        parcel.writeString(packageX)
        parcel.writeString(partnerid)
        parcel.writeString(prepayid)
        parcel.writeString(sign)
        parcel.writeString(timestamp)
    }

    /**
     * Naming the companion object CREATOR gives Pay the static CREATOR field that the Parcelable
     * mechanism looks up.
     */
    companion object CREATOR: Parcelable.Creator<Pay> {
        override fun createFromParcel(parcel: Parcel): Pay {
            return Pay(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Pay?> {
            return arrayOfNulls(size)
        }

    }
}
