/*
 * Holds one Room database named message_history. init must run before getInstance, whose !! throws
 * a NullPointerException otherwise. Schema mismatches drop and rebuild the data.
 */
package com.drasalio.zhineng.utils

import android.content.Context
import androidx.room.Room
import com.drasalio.zhineng.db.AppDatabase

object AppDatabaseUtil {
    @Volatile
    private var database: AppDatabase? = null

    @Synchronized
    fun init(context: Context) {
        if (database == null) {
            database = Room.databaseBuilder(context, AppDatabase::class.java, "message_history")
                .fallbackToDestructiveMigration().build()
        }
    }

    fun getInstance(): AppDatabase {
        return database!!
    }
}
