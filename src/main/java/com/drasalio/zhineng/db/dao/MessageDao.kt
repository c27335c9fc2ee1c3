/*
 * Reads and writes chat messages in my_message, grouped by senderUid: callers fetch or clear one
 * sender's history, drop a single message by msgId, or overwrite a message's senderMessage text.
 */
package com.drasalio.zhineng.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.drasalio.zhineng.entity.MyMessage

@Dao
interface MessageDao {

    /**
     * REPLACE deletes any existing row with the same primary key before inserting the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg message: MyMessage)

    @Query("select * from my_message")
    fun getAllMessage(): List<MyMessage>?

    @Query("select * from my_message where senderUid = :key")
    fun getAllMessageByKey(key:String):List<MyMessage>

    // Picks the row at the position of this sender's last stored message
    @Query("select * from my_message where senderUid = :key  limit 1 offset ((select count(*)from my_message where senderUid = :key)-1)")
    fun getLastMessage(key:String):MutableList<MyMessage>

    @Query("delete from my_message where senderUid = :key ")
    fun removeAll(key:String)

    /**
     * Runs the same delete as removeAll.
     */
    @Query("delete from my_message where senderUid = :key ")
    fun removeAllChat(key:String)

    @Query("delete from my_message where msgId = :msgId ")
    fun delMessage(msgId:String)

    /**
     * Only senderMessage changes, and a msgId with no matching row updates nothing.
     */
    @Query("Update my_message Set senderMessage = :json  where msgId = :msgId")
     fun setSameQuestion(json:String, msgId:String)

}
