/*
 * Holds one form field of an AI writing item, parsed from JSON by Gson, and passes it between
 * Android components as a Parcelable. writeToParcel writes the thirteen constructor values in
 * declaration order. Creator.createFromParcel reads them back in that same order and hands them to
 * the constructor positionally, so any added, removed or reordered property must be changed in
 * both places.
 */
package com.drasalio.zhineng.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * itemType is filled from the JSON key type and is what MultiItemEntity exposes, so a multi-item
 * adapter picks a layout for each record from it. defaultValue is the only var, so it can be
 * changed after parsing.
 */
data class AiDialogueTable(
        @SerializedName("ai_write_id")
        val aiWriteId: Int = 0,
        @SerializedName("created_at")
        val createdAt: String = "",
        @SerializedName("default_value")
        var defaultValue: String = "",
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("is_must")
        val isMust: Int = 0,
        @SerializedName("max_word")
        val maxWord: Int = 0,
        @SerializedName("option_value")
        val optionValue: String?,
        @SerializedName("placeholder")
        val placeholder: String = "",
        @SerializedName("sort")
        val sort: Int = 0,
        @SerializedName("status")
        val status: Int = 0,
        @SerializedName("title")
        val title: String = "",//标题
        @SerializedName("type")
        override val itemType: Int,
        @SerializedName("updated_at")
        val updatedAt: String = ""
) : MultiItemEntity, Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(aiWriteId)
        parcel.writeString(createdAt)
        parcel.writeString(defaultValue)
        parcel.writeInt(id)
        parcel.writeInt(isMust)
        parcel.writeInt(maxWord)
        // optionValue is the only nullable property; writeString accepts null and the reader reads
        // this slot without a non-null assertion, so a null survives the round trip.
        parcel.writeString(optionValue)
        parcel.writeString(placeholder)
        parcel.writeInt(sort)
        parcel.writeInt(status)
        parcel.writeString(title)
        parcel.writeInt(itemType)
        parcel.writeString(updatedAt)
    }

    // Returning 0 reports that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiDialogueTable> = Creator()
    }

    class Creator : Parcelable.Creator<AiDialogueTable> {
        /**
         * Reads ints and strings in exactly the order writeToParcel wrote them. Every String
         * except optionValue is asserted with !!, so a null in one of those slots throws
         * NullPointerException instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel): AiDialogueTable {
            return AiDialogueTable(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AiDialogueTable?> {
            return arrayOfNulls(size)
        }
    }
}
