/*
 * Holds one role category as Gson parses it from snake_case JSON keys, and can be handed between
 * Android components as a Parcelable.
 */
package com.drasalio.zhineng.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@kotlinx.parcelize.Parcelize
data class RoleClassifyItemBean(
    @SerializedName("classify_name")
    var classifyName: String? = "",
    @SerializedName("created_at")
    var createdAt: String? = "",
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("is_show")
    var isShow: Int? = 0,
    @SerializedName("sort")
    var sort: Int? = 0,
    @SerializedName("type")
    var type: Int? = 0,
    @SerializedName("updated_at")
    var updatedAt: String? = ""
) : Parcelable{
    /**
     * Lists every constructor field in declaration order, in the same form a data class would
     * produce by default.
     */
    override fun toString(): String {
        return "RoleClassifyItemBean(classifyName=$classifyName, createdAt=$createdAt, id=$id, isShow=$isShow, sort=$sort, type=$type, updatedAt=$updatedAt)"
    }

}
