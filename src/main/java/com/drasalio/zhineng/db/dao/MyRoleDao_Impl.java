/*
 * Maps MyRoleBean objects to rows of the myRole table and back, through Room's SQLite layer. The
 * constructor builds three reusable write statements once: an insert-or-replace, an update keyed
 * on id, and a delete by id. Each write method wraps its statement in its own transaction. The two
 * reads bind one integer, run a SELECT *, look up each column index by name and rebuild beans
 * field by field. The getOpenaiRole column passes through one shared RoleItemConverter in both
 * directions, and every cursor or pooled statement is released in a finally block.
 */
package com.drasalio.zhineng.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drasalio.zhineng.entity.MyRoleBean;
import com.drasalio.zhineng.entity.RoleItemBean;
import com.drasalio.zhineng.entity.RoleItemConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MyRoleDao_Impl implements MyRoleDao {
  /**
   * Database handle shared by the adapters, the delete statement and both reads; every transaction
   * and query in this class runs against it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MyRoleBean> __insertionAdapterOfMyRoleBean;

  /**
   * One converter instance serves both bind methods and both reads, turning the RoleItemBean into
   * the text stored in getOpenaiRole and back again.
   */
  private final RoleItemConverter __roleItemConverter = new RoleItemConverter();

  private final EntityDeletionOrUpdateAdapter<MyRoleBean> __updateAdapterOfMyRoleBean;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public MyRoleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyRoleBean = new EntityInsertionAdapter<MyRoleBean>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides with an existing one on a primary or unique key
        // makes SQLite delete the old row first, so re-inserting a known bean overwrites it
        // instead of failing. Placeholders 1 to 11 follow the column list in order; for example,
        // placeholder 4 is id.
        return "INSERT OR REPLACE INTO `myRole` (`associateAbility`,`createdAt`,`getOpenaiRole`,`id`,`novaAiUser`,`openaiRoleId`,`talkNumber`,`updatedAt`,`lastMsgTime`,`isTop`,`lastMsg`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MyRoleBean value) {
        // associateAbility is written as a double here but read back with getFloat, so the stored
        // value passes through float precision on the way out.
        statement.bindDouble(1, value.getAssociateAbility());
        if (value.getCreatedAt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCreatedAt());
        }
        // Whatever the converter returns is stored as text; a null result becomes SQL NULL rather
        // than a string.
        final String _tmp = __roleItemConverter.obj2String(value.getGetOpenaiRole());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // Nullable Integer fields are checked before binding because bindLong takes a primitive
        // and would fail on unboxing a null.
        if (value.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getId());
        }
        if (value.getNovaAiUser() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getNovaAiUser());
        }
        if (value.getOpenaiRoleId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getOpenaiRoleId());
        }
        statement.bindLong(7, value.getTalkNumber());
        if (value.getUpdatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getUpdatedAt());
        }
        statement.bindLong(9, value.getLastMsgTime());
        // SQLite has no boolean type, so isTop is stored as 1 for true and 0 for false, which also
        // lets the read queries sort on it numerically.
        final int _tmp_1 = value.isTop() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        if (value.getLastMsg() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getLastMsg());
        }
      }
    };
    this.__updateAdapterOfMyRoleBean = new EntityDeletionOrUpdateAdapter<MyRoleBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this statement's changes and throw.
        // Placeholders 1 to 11 set the columns, and placeholder 12 selects the row by its current
        // id.
        return "UPDATE OR ABORT `myRole` SET `associateAbility` = ?,`createdAt` = ?,`getOpenaiRole` = ?,`id` = ?,`novaAiUser` = ?,`openaiRoleId` = ?,`talkNumber` = ?,`updatedAt` = ?,`lastMsgTime` = ?,`isTop` = ?,`lastMsg` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MyRoleBean value) {
        statement.bindDouble(1, value.getAssociateAbility());
        if (value.getCreatedAt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCreatedAt());
        }
        final String _tmp = __roleItemConverter.obj2String(value.getGetOpenaiRole());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (value.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getId());
        }
        if (value.getNovaAiUser() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getNovaAiUser());
        }
        if (value.getOpenaiRoleId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getOpenaiRoleId());
        }
        statement.bindLong(7, value.getTalkNumber());
        if (value.getUpdatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getUpdatedAt());
        }
        statement.bindLong(9, value.getLastMsgTime());
        final int _tmp_1 = value.isTop() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        if (value.getLastMsg() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getLastMsg());
        }
        // Placeholder 12 feeds the WHERE clause. A null id binds NULL, and id = NULL is never true
        // in SQL, so a bean without an id updates no row.
        if (value.getId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getId());
        }
      }
    };
    // A single compiled DELETE is shared across calls. acquire and release around each use let it
    // be reused instead of recompiled every time.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM myRole WHERE myRole.id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MyRoleBean... role) {
    __db.assertNotSuspendingTransaction();
    // All beans passed in one call are written in one transaction. An exception from any bean
    // skips setTransactionSuccessful, so endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyRoleBean.insert(role);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMyRoles(final MyRoleBean... myRoles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per bean. The changed-row count it returns is ignored,
      // so a bean whose id matches no row is skipped without error.
      __updateAdapterOfMyRoleBean.handleMultiple(myRoles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens. The statement is released only after
    // endTransaction, inside finally, so it returns to the pool even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Deleting an id that is not present changes zero rows and completes normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<MyRoleBean> getAllMyRoleDao(final int uId) {
    // Pinned rows come first, each group with the newest last message first.
    final String _sql = "SELECT * FROM myRole WHERE novaAiUser = ? ORDER BY isTop DESC,lastMsgTime DESC";
    // For example, rows with (isTop, lastMsgTime) of (1, 5), (0, 9) and (1, 7) come back as (1,
    // 7), (1, 5), (0, 9).
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop, so the row code does not
      // depend on the table's column order. Any missing column throws here, before any row is
      // read.
      final int _cursorIndexOfAssociateAbility = CursorUtil.getColumnIndexOrThrow(_cursor, "associateAbility");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfGetOpenaiRole = CursorUtil.getColumnIndexOrThrow(_cursor, "getOpenaiRole");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNovaAiUser = CursorUtil.getColumnIndexOrThrow(_cursor, "novaAiUser");
      final int _cursorIndexOfOpenaiRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "openaiRoleId");
      final int _cursorIndexOfTalkNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "talkNumber");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgTime");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsg");
      // The list is presized from the cursor's row count. When no row matches uId, the method
      // returns an empty list, not null.
      final List<MyRoleBean> _result = new ArrayList<MyRoleBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final float _tmpAssociateAbility;
        _tmpAssociateAbility = _cursor.getFloat(_cursorIndexOfAssociateAbility);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final RoleItemBean _tmpGetOpenaiRole;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGetOpenaiRole)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGetOpenaiRole);
        }
        // A NULL column reaches the converter as null. What the bean then holds for getOpenaiRole
        // is up to string2Obj.
        _tmpGetOpenaiRole = __roleItemConverter.string2Obj(_tmp);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpNovaAiUser;
        if (_cursor.isNull(_cursorIndexOfNovaAiUser)) {
          _tmpNovaAiUser = null;
        } else {
          _tmpNovaAiUser = _cursor.getInt(_cursorIndexOfNovaAiUser);
        }
        final Integer _tmpOpenaiRoleId;
        if (_cursor.isNull(_cursorIndexOfOpenaiRoleId)) {
          _tmpOpenaiRoleId = null;
        } else {
          _tmpOpenaiRoleId = _cursor.getInt(_cursorIndexOfOpenaiRoleId);
        }
        final int _tmpTalkNumber;
        _tmpTalkNumber = _cursor.getInt(_cursorIndexOfTalkNumber);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final long _tmpLastMsgTime;
        _tmpLastMsgTime = _cursor.getLong(_cursorIndexOfLastMsgTime);
        final boolean _tmpIsTop;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTop);
        // Any nonzero stored value reads back as true, not only the 1 the write paths store.
        _tmpIsTop = _tmp_1 != 0;
        final String _tmpLastMsg;
        if (_cursor.isNull(_cursorIndexOfLastMsg)) {
          _tmpLastMsg = null;
        } else {
          _tmpLastMsg = _cursor.getString(_cursorIndexOfLastMsg);
        }
        // The constructor arguments must stay in this exact order, matching MyRoleBean's parameter
        // list; swapping two fields of the same type would compile but store values in the wrong
        // fields.
        _result.add(new MyRoleBean(_tmpAssociateAbility,_tmpCreatedAt,_tmpGetOpenaiRole,_tmpId,_tmpNovaAiUser,_tmpOpenaiRoleId,_tmpTalkNumber,_tmpUpdatedAt,_tmpLastMsgTime,_tmpIsTop,_tmpLastMsg));
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to Room's shared pool, and both
      // steps run even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MyRoleBean getMyRole(final int id) {
    final String _sql = "SELECT * FROM myRole WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAssociateAbility = CursorUtil.getColumnIndexOrThrow(_cursor, "associateAbility");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfGetOpenaiRole = CursorUtil.getColumnIndexOrThrow(_cursor, "getOpenaiRole");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNovaAiUser = CursorUtil.getColumnIndexOrThrow(_cursor, "novaAiUser");
      final int _cursorIndexOfOpenaiRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "openaiRoleId");
      final int _cursorIndexOfTalkNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "talkNumber");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgTime");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
      final int _cursorIndexOfLastMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsg");
      final MyRoleBean _result;
      // Only the first row is read. If several rows shared this id, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        final float _tmpAssociateAbility;
        _tmpAssociateAbility = _cursor.getFloat(_cursorIndexOfAssociateAbility);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final RoleItemBean _tmpGetOpenaiRole;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGetOpenaiRole)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGetOpenaiRole);
        }
        _tmpGetOpenaiRole = __roleItemConverter.string2Obj(_tmp);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpNovaAiUser;
        if (_cursor.isNull(_cursorIndexOfNovaAiUser)) {
          _tmpNovaAiUser = null;
        } else {
          _tmpNovaAiUser = _cursor.getInt(_cursorIndexOfNovaAiUser);
        }
        final Integer _tmpOpenaiRoleId;
        if (_cursor.isNull(_cursorIndexOfOpenaiRoleId)) {
          _tmpOpenaiRoleId = null;
        } else {
          _tmpOpenaiRoleId = _cursor.getInt(_cursorIndexOfOpenaiRoleId);
        }
        final int _tmpTalkNumber;
        _tmpTalkNumber = _cursor.getInt(_cursorIndexOfTalkNumber);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final long _tmpLastMsgTime;
        _tmpLastMsgTime = _cursor.getLong(_cursorIndexOfLastMsgTime);
        final boolean _tmpIsTop;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTop);
        _tmpIsTop = _tmp_1 != 0;
        final String _tmpLastMsg;
        if (_cursor.isNull(_cursorIndexOfLastMsg)) {
          _tmpLastMsg = null;
        } else {
          _tmpLastMsg = _cursor.getString(_cursorIndexOfLastMsg);
        }
        _result = new MyRoleBean(_tmpAssociateAbility,_tmpCreatedAt,_tmpGetOpenaiRole,_tmpId,_tmpNovaAiUser,_tmpOpenaiRoleId,_tmpTalkNumber,_tmpUpdatedAt,_tmpLastMsgTime,_tmpIsTop,_tmpLastMsg);
      } else {
        // Callers get null, not an exception, when no row has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list is empty because this class creates its own RoleItemConverter instead of asking the
   * database for one.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
