/*
 * Keeps session data and app flags in the default MMKV instance, which init must first set up
 * under filesDir/mmkv. The user is stored as a Parcelable under one key and chat data as strings
 * under prefixed keys. Some flags are read-once: reading returns the stored value and then
 * overwrites it.
 */
package com.drasalio.zhineng.utils

import android.content.Context
import com.drasalio.zhineng.entity.UserData
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

object MMKVUtil {
    fun init(context: Context) {
        MMKV.initialize(
            context,
            context.filesDir.absolutePath + "/mmkv",
            MMKVLogLevel.LevelDebug
        )
    }

    fun login(userBean: UserData) {
        MMKV.defaultMMKV().encode("user_info", userBean)
    }

    fun getUser(): UserData? {
        return MMKV.defaultMMKV().decodeParcelable("user_info", UserData::class.java)
    }

    fun getChatPairs(key: String): String? {
        return MMKV.defaultMMKV().decodeString("chat_pairs_" + key)
    }

    fun saveChatPairs(key: String, json: String) {
        MMKV.defaultMMKV().encode("chat_pairs_" + key, json)
    }

    fun clearAllChatPairs() {
        val keys = MMKV.defaultMMKV().allKeys()
        // allKeys may return null, in which case nothing is removed.
        keys?.forEach {
            if (it.startsWith("chat_pairs_")) {
                MMKV.defaultMMKV().removeValueForKey(it)
            }
        }
    }

    fun setGuide() {
        MMKV.defaultMMKV().encode("guide", true)
    }

    val guide: Boolean get() {
        return MMKV.defaultMMKV().decodeBool("guide", false)
    }

    fun saveOAID(ids: String?) {
        MMKV.defaultMMKV().encode("oaid", ids)
    }

    fun getOAID(): String? {
        return MMKV.defaultMMKV().decodeString("oaid", null)
    }

    fun logout() {
        MMKV.defaultMMKV().removeValueForKey("user_info")
    }

    fun getHomeGuide(): Boolean {
        // Returns false on the first call ever and true afterwards, because the flag is set to
        // true right after reading.
        val value = MMKV.defaultMMKV().decodeBool("home_guide", false)
        MMKV.defaultMMKV().encode("home_guide", true)
        return value
    }

    fun getChatRefresh(key: String): Boolean {
        // Consumes the flag set by saveRefresh, returning true once and then false until
        // saveRefresh runs again for that key.
        val value = MMKV.defaultMMKV().decodeBool("chat_refresh_" + key, false)
        MMKV.defaultMMKV().encode("chat_refresh_" + key, false)
        return value
    }

    fun saveRefresh(key: String) {
        MMKV.defaultMMKV().encode("chat_refresh_" + key, true)
    }

    fun savePicTaskId(taskId: Int) {
        MMKV.defaultMMKV().encode("pic_task_id", taskId)
    }

    val picTaskId: Int get() {
        // Gives -1 when no task id has been saved.
        return MMKV.defaultMMKV().decodeInt("pic_task_id", -1)
    }
}
