/*
 * Makes Gson read and write every String through StringAdapter. Returning null for other types
 * lets Gson fall back to its default adapters.
 */
package com.drasalio.zhineng.utils

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * des: 类型适配器工厂
 */
class MyTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson?, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType

        if (rawType == String::class.java) {
            return StringAdapter() as TypeAdapter<T>
        }

        return null
    }
}
