/*
 * Stores search keywords: inserts overwrite any row that shares a primary key, reads list all rows
 * by descending uid, and one query clears the table.
 */
package com.drasalio.zhineng.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.drasalio.zhineng.entity.KeywordBean

@Dao
interface KeywordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg keywordBean: KeywordBean)

    @Query("select *from my_keywords ORDER BY uid DESC")
    fun getAllSearchKeyword(): MutableList<KeywordBean>?

    @Query("delete from my_keywords ")
    fun removeAll()
}
