/*
 * Keeps roles in my_role: roles are listed by novaAiUser, fetched or deleted by id, and written by
 * insert or update.
 */
package com.drasalio.zhineng.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.drasalio.zhineng.entity.MyRoleBean

@Dao
interface MyRoleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg role: MyRoleBean)

    @Query("select * from my_role where novaAiUser = :uId")
    fun getAllMyRoleDao(uId:Int): MutableList<MyRoleBean>


    /**
     * Rows are matched by primary key, and beans with no matching row are skipped.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateMyRoles(vararg myRoles: MyRoleBean)

    @Query("select * from my_role where id = :id")
    fun getMyRole(id:Int):MyRoleBean

    @Query("delete from my_role where id = :id")
    fun delete(id:Int)

}
