/*
 * Holds one role entry parsed from JSON through Gson's SerializedName keys, plus three fields with
 * no key that are kept locally: the last message, its time and a pinned flag. It implements
 * Parcelable by hand. writeToParcel emits fields in a fixed order, and CREATOR reads them back in
 * that same order, so any added or reordered field must change both together. Equality and hashing
 * look only at id.
 */
package com.drasalio.zhineng.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MyRoleBean(
        @SerializedName("associate_ability")
        var associateAbility: Float,

        @SerializedName("created_at")
        var createdAt: String? = "",

        @SerializedName("get_openai_role")
        var getOpenaiRole: RoleItemBean? = RoleItemBean(),

        @SerializedName("id")
        var id: Int? = 0,

        @SerializedName("nova_ai_user")
        var novaAiUser: Int? = 0,

        @SerializedName("openai_role_id")
        var openaiRoleId: Int? = 0,

        @SerializedName("talk_number")
        var talkNumber: Int = 0,

        @SerializedName("updated_at")
        var updatedAt: String? = "",
        // 最后一条消息的时间
        var lastMsgTime: Long = 0L,
        // 是否置顶
        var isTop: Boolean = false,
        // 最后一条消息
        var lastMsg: String? = null,
) : Parcelable {

    /**
     * Two beans are equal when their ids match, whatever their other fields hold, and two beans
     * whose ids are both null also count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MyRoleBean
        if (id != other.id) return false
        return true
    }

    /**
     * Agrees with equals by hashing id alone; a null id hashes to 0, the same as an id of 0.
     */
    override fun hashCode(): Int {
        return id ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(associateAbility)
        parcel.writeString(createdAt)
        // Each nullable non-string field is preceded by a 0/1 presence flag, which tells the
        // reader whether a value follows. For example, id = 7 writes 1 then 7, while id = null
        // writes only 0.
        if (getOpenaiRole == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            getOpenaiRole?.writeToParcel(parcel, flags)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        if (novaAiUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(novaAiUser!!)
        }
        if (openaiRoleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(openaiRoleId!!)
        }
        parcel.writeInt(talkNumber)
        parcel.writeString(updatedAt)
        parcel.writeLong(lastMsgTime)
        // isTop travels as 1 or 0 and is read back as true for any nonzero int.
        parcel.writeInt(if (isTop) 1 else 0)
        parcel.writeString(lastMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyRoleBean> = object : Parcelable.Creator<MyRoleBean> {
            override fun createFromParcel(parcel: Parcel): MyRoleBean {
                // Arguments are read in exactly the write order, and each flag int is consumed
                // before deciding whether to read its value, so a single mismatch with
                // writeToParcel shifts every later field.
                return MyRoleBean(
                        parcel.readFloat(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else RoleItemBean.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readInt() != 0,
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MyRoleBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
