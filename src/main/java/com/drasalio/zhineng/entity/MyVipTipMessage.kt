/*
 * Represents a VIP tip as an IMessage with fixed type 98 and SEND_SUCCEED status. It is stamped by
 * default with its creation time in epoch milliseconds. getTimeString formats that time on every
 * call, so assigning a new time changes the shown string.
 */
package com.drasalio.zhineng.entity

import cn.jiguang.imui.commons.models.IMessage
import cn.jiguang.imui.commons.models.IUser

import java.text.SimpleDateFormat
import java.util.UUID

class MyVipTipMessage : IMessage {
    private var user: IUser? = null
    private var type: Int = 98
    private var status: IMessage.MessageStatus = IMessage.MessageStatus.SEND_SUCCEED
    private var text: String? = null
    var avatar: String? = null
    var time: Long = System.currentTimeMillis()

    private var duration: Long = 0
    private var timeString: String? = null
    private var contentFile: String? = null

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

    override fun getExtras(): HashMap<String, String> {
        return HashMap()
    }

    fun setTimeString(timeString: String?) {
        this.timeString = timeString
    }

    override fun getTimeString(): String {
        // A new formatter is built on each call and renders time as year/month/day followed by
        // 24-hour hour:minute, using the default locale and time zone.
        return SimpleDateFormat("yyyy/MM/dd HH:mm").format(time)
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

    private var mId: Long = 0

    /**
     * This block follows the mId = 0 initializer in the class body, so it runs after it. Each
     * instance therefore ends up with the low 64 bits of a random UUID as its id.
     */
    init {
        mId = UUID.randomUUID().leastSignificantBits
    }
}
