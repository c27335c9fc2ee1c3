/*
 * Adapts a Gson-parsed tip (title, content, icon, answer) into an IMessage for the chat UI. Its
 * text is the title, desc is the content, its type is fixed at 99 and its status is SEND_SUCCEED.
 * Media path, duration, user and time string are plain holders filled through the setters.
 */
package com.drasalio.zhineng.entity

import cn.jiguang.imui.commons.models.IMessage
import cn.jiguang.imui.commons.models.IUser

import com.google.gson.annotations.SerializedName

import java.util.UUID

class MyTipMessage(
    @SerializedName("title")
        val title: String = "",
    @SerializedName("content")
        val subTitle: String,
    @SerializedName("icon")
        val icon: String = "",
    @SerializedName("answer")
    val answer: String,
    var iconId: Int
    ) : IMessage {
    private var timeString: String? = null
    private var mId: Long = 0
    private var status = IMessage.MessageStatus.SEND_SUCCEED
    private var type = 99

    private var user: IUser? = null
    private var duration: Long = 0
    private var text: String? = title
    private var contentFile: String? = null

    init {
        // The message id is the low 64 bits of a random UUID, which getMsgId returns as its
        // decimal string.
        mId = UUID.randomUUID().leastSignificantBits
        status = IMessage.MessageStatus.SEND_SUCCEED
    }

    override fun getMsgId(): String {
        return mId.toString()
    }

    override fun getFromUser(): IUser {
        // If setUserInfo was never called, or was given null, the sender falls back to a
        // DefaultUser with id "0".
        return user ?: DefaultUser("0", "user1", "")
    }

    fun setUserInfo(user: IUser?) {
        this.user = user
    }

    fun setMediaFilePath(mediaFilePath: String?) {
        contentFile = mediaFilePath
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    override fun getDuration(): Long {
        return duration
    }

    var desc: String? = subTitle
        private set

    override fun getExtras(): HashMap<String, String> {
        // Builds a new empty map on each call; no extras are kept.
        return HashMap()
    }

    fun setTimeString(timeString: String?) {
        this.timeString = timeString
    }

    override fun getTimeString(): String? {
        return timeString
    }

    override fun getMessageStatus(): IMessage.MessageStatus {
        return status
    }

    override fun getText(): String? {
        return text
    }

    override fun getMediaFilePath(): String? {
        return contentFile
    }

    override fun getProgress(): String {
        return ""
    }

    override fun getType(): Int {
        return type
    }

    companion object
}
