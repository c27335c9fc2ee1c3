/*
 * Lets Room keep a RoleItemBean in a single text column by writing it out as Gson JSON and reading
 * it back.
 */
package com.drasalio.zhineng.entity

import androidx.room.TypeConverter
import com.google.gson.Gson

class RoleItemConverter {

    @TypeConverter
    fun obj2String(obj: RoleItemBean): String {
        // A new Gson instance is built on every call.
        return Gson().toJson(obj)
    }

    @TypeConverter
    fun string2Obj(str: String): RoleItemBean {
        return Gson().fromJson(str, RoleItemBean::class.java)
    }
}
