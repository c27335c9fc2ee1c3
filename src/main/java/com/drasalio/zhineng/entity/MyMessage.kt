/*
 * MyMessage is a chat message model that the IM UI library reads through the IMessage interface.
 * Constructor properties hold the content and metadata, while the message id, sender, duration,
 * media path and time label are body fields reached through getter and setter pairs. Equality and
 * hashing use only the constructor properties.
 */
package com.drasalio.zhineng.entity

import cn.jiguang.imui.commons.models.IMessage
import cn.jiguang.imui.commons.models.IUser
import java.text.SimpleDateFormat
import java.util.UUID

/**
 *     @desc   :AI聊天实体
 */
data class MyMessage(
  private var text: String? = null,
  private var type: Int = 0,
  var status: IMessage.MessageStatus = IMessage.MessageStatus.SEND_GOING,
  var id: Long = 0,
  var key: String = "home",
  var avatar: String? = null,
  val time: Long = System.currentTimeMillis(),
  var sameQuestion: String? = null//是否是相同问题
) : IMessage {

  private var msgId: String = ""

  init {
    // The default id is the low 64 bits of a random UUID in decimal, so it can be negative;
    // setMsgId replaces it.
    msgId = "${UUID.randomUUID().leastSignificantBits}"
  }

  override fun getMsgId(): String {
    return msgId
  }

  fun setMsgId(mId: String) {
    msgId = mId
  }

  private var user: IUser? = null

  override fun getMessageStatus(): IMessage.MessageStatus {
    return status
  }

  fun setMessageStatus(status: IMessage.MessageStatus) {
    this.status = status
  }

  override fun getFromUser(): IUser {
    // When no user was set through setUserInfo, a new placeholder user is built on every call.
    return user ?: DefaultUser("0", "user1", "")
  }


  private var duration: Long = 0

  override fun getDuration(): Long {
    return duration
  }

  fun setDuration(duration: Long) {
    this.duration = duration
  }

  private var contentFile: String? = null

  override fun getMediaFilePath(): String? {
    return contentFile
  }

  fun setMediaFilePath(path: String?) {
    contentFile = path
  }

  override fun getText(): String? {
    return text
  }

  fun setText(text: String?) {
    this.text = text
  }

  override fun getType(): Int {
    return type
  }

  fun setType(type: Int) {
    this.type = type
  }

  fun setUserInfo(user: IUser?) {
    this.user = user
  }

  private var timeLabel: String? = null

  fun setTimeString(timeString: String?) {
    this.timeLabel = timeString
  }

  /**
   * A new empty map is returned on each call, so changes to it are not kept.
   */
  override fun getExtras(): HashMap<String, String> {
    return HashMap()
  }

  /**
   * A new formatter is made on each call and formats the creation time in the default locale and
   * time zone.
   */
  override fun getTimeString(): String {
    val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm")
    return sdf.format(time)
  }

  override fun getProgress(): String {
    return ""
  }

  fun fromMessageStatusToString(status: IMessage.MessageStatus): String {
    return status.toString()
  }

  /**
   * valueOf needs the exact constant name, such as the output of fromMessageStatusToString, and
   * throws IllegalArgumentException for any other string.
   */
  fun fromStringToMessageStatus(str: String): IMessage.MessageStatus {
    return IMessage.MessageStatus.valueOf(str)
  }

  /**
   * Two messages with different msgId, user, duration or media path still compare equal when their
   * constructor properties match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MyMessage) return false

    if (text != other.text) return false
    if (type != other.type) return false
    if (status != other.status) return false
    if (id != other.id) return false
    if (key != other.key) return false
    if (avatar != other.avatar) return false
    if (time != other.time) return false
    if (sameQuestion != other.sameQuestion) return false

    return true
  }

  /**
   * This hashes the same properties that equals compares, so equal messages get equal hashes.
   */
  override fun hashCode(): Int {
    var result = text?.hashCode() ?: 0
    result = 31 * result + type
    result = 31 * result + status.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + key.hashCode()
    result = 31 * result + (avatar?.hashCode() ?: 0)
    result = 31 * result + time.hashCode()
    result = 31 * result + (sameQuestion?.hashCode() ?: 0)
    return result
  }

}
