/*
 * Pairs one sent message with its received reply and makes the pair Parcelable so it can travel
 * between Android components.
 */
package com.drasalio.zhineng.entity

import android.os.Parcel
import android.os.Parcelable

data class ChatPair(
    val send: String,
    val receive: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes send then receive; createFromParcel reads them in the same order, so changing either
     * side alone would swap the two texts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(send)
        dest.writeString(receive)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatPair> = Creator()
    }

    /**
     * 反序列化
     * CREATOR
     */
    class Creator : Parcelable.Creator<ChatPair> {
        /**
         * Both reads are asserted non-null with !!, matching the non-null properties.
         */
        override fun createFromParcel(source: Parcel): ChatPair {
            return ChatPair(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<ChatPair?> {
            return arrayOfNulls(size)
        }
    }
}
