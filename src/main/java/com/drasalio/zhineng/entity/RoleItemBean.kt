package com.drasalio.zhineng.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A role from get-openai-role / get-openai-role-detail. Every parameter has a default, so Gson keeps
 * them for missing keys. Parcelable by hand because MyRoleBean reads it through CREATOR.
 */
data class RoleItemBean(
        @SerializedName("id")
        var id: Int = 0,

        @SerializedName("role_name")
        var roleName: String? = "",

        @SerializedName("img")
        var img: String? = "",

        @SerializedName("simple_introduce")
        var simpleIntroduce: String? = "",

        @SerializedName("detail_introduce")
        var detailIntroduce: String? = "",

        // 角色的开场白
        @SerializedName("message")
        var message: String? = "",

        // 预设问题，JSON字符串数组
        @SerializedName("question")
        var question: String? = "",

        @SerializedName("add_person_num")
        var addPersonNum: Int? = 0,

        @SerializedName("like_number")
        var likeNumber: Int? = 0,

        // 1 已点赞
        @SerializedName("is_like")
        var isLike: Int = 0,

        // 1 已拥有
        @SerializedName("is_has")
        var isHas: Int = 0,

        @SerializedName("get_openai_classify")
        var classifyItemBean: RoleClassifyItemBean? = null,
) : Parcelable {

    /**
     * Read back in the same order by CREATOR. Nullable Ints are preceded by a flag: 0 null, 1 value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(roleName)
        parcel.writeString(img)
        parcel.writeString(simpleIntroduce)
        parcel.writeString(detailIntroduce)
        parcel.writeString(message)
        parcel.writeString(question)
        writeNullableInt(parcel, addPersonNum)
        writeNullableInt(parcel, likeNumber)
        parcel.writeInt(isLike)
        parcel.writeInt(isHas)
        parcel.writeParcelable(classifyItemBean, flags)
    }

    private fun writeNullableInt(parcel: Parcel, value: Int?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoleItemBean> = object : Parcelable.Creator<RoleItemBean> {
            override fun createFromParcel(parcel: Parcel): RoleItemBean {
                return RoleItemBean(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readParcelable(RoleClassifyItemBean::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<RoleItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
