/*
 * Room database over the keyword, message and role entities; Room generates the implementation,
 * and each abstract accessor returns the DAO for one table.
 */
package com.drasalio.zhineng.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.drasalio.zhineng.db.dao.KeywordDao
import com.drasalio.zhineng.db.dao.MessageDao
import com.drasalio.zhineng.db.dao.MyRoleDao
import com.drasalio.zhineng.entity.KeywordBean
import com.drasalio.zhineng.entity.MyMessage
import com.drasalio.zhineng.entity.MyRoleBean

/**
 * Because exportSchema is false, Room writes no schema JSON file for version 1.
 */
@Database(entities = [KeywordBean::class, MyMessage::class, MyRoleBean::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun messageDao(): MessageDao

    abstract fun myRoleDao(): MyRoleDao

    abstract fun keywordDao(): KeywordDao

}
