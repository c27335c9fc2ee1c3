/*
 * Implements the app's Room database: it creates and checks a schema of three tables, empties them
 * on request and hands out one DAO instance per type. createOpenHelper wires a RoomOpenHelper
 * delegate whose callbacks create the tables for a new database, drop them for a destructive
 * migration and check that the tables on disk match what createAllTables builds.
 * createInvalidationTracker names the same three tables, so observers are told when they change.
 * Each DAO getter builds its DAO on the first call and returns that instance from then on.
 */
package com.drasalio.zhineng.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.drasalio.zhineng.db.dao.KeywordDao;
import com.drasalio.zhineng.db.dao.KeywordDao_Impl;
import com.drasalio.zhineng.db.dao.MessageDao;
import com.drasalio.zhineng.db.dao.MessageDao_Impl;
import com.drasalio.zhineng.db.dao.MyRoleDao;
import com.drasalio.zhineng.db.dao.MyRoleDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase (schema version 1): the tables my_keywords, my_message and
 * myRole, and one lazily created instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile, so a DAO assigned inside its getter's synchronized block is seen fully built by
   * threads that read the field without the lock. The other two DAO fields follow the same rule.
   */
  private volatile MessageDao _messageDao;

  private volatile MyRoleDao _myRoleDao;

  private volatile KeywordDao _keywordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is the schema version. The identity hash passed as the last argument must equal
    // the one createAllTables writes into room_master_table, because RoomOpenHelper compares them
    // on open and refuses a database whose stored hash differs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs when the database is first created and again after dropAllTables in a destructive
        // migration. uid is AUTOINCREMENT, so SQLite never reuses the id of a deleted keyword row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `my_keywords` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT NOT NULL, `createTime` INTEGER NOT NULL)");
        // A keyword searched again replaces its row, so it moves to the front without a duplicate.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_my_keywords_keyword` ON `my_keywords` (`keyword`)");
        // text, avatar and senderMessage are the only nullable columns. The validation below marks
        // exactly these three as not notNull, and any change here must be made there as well.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `my_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `type` INTEGER NOT NULL, `status` TEXT NOT NULL, `senderUid` TEXT NOT NULL, `avatar` TEXT, `time` INTEGER NOT NULL, `senderMessage` TEXT, `msgId` TEXT NOT NULL)");
        // msgId is a message's identity: saving the same message again replaces its row.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_my_message_msgId` ON `my_message` (`msgId`)");
        // id has no NOT NULL, but as an INTEGER PRIMARY KEY it is SQLite's rowid alias, so a role
        // inserted with a null id gets a new id assigned. Unlike the other two tables, myRole has
        // no index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `myRole` (`associateAbility` REAL NOT NULL, `createdAt` TEXT, `getOpenaiRole` TEXT, `id` INTEGER, `novaAiUser` INTEGER, `openaiRoleId` INTEGER, `talkNumber` INTEGER NOT NULL, `updatedAt` TEXT, `lastMsgTime` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, `lastMsg` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13a641aa5307f748e16260a5d1e96b5a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables; room_master_table stays. Room calls createAllTables
        // after this during a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `my_keywords`");
        _db.execSQL("DROP TABLE IF EXISTS `my_message`");
        _db.execSQL("DROP TABLE IF EXISTS `myRole`");
        // mCallbacks holds the RoomDatabase.Callback objects registered on the builder and is null
        // when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the user onOpen callbacks run, so
        // a callback that queries or observes tables already has an open, tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Compares each table found on disk with the columns this class creates. A mismatch makes
       * Room migrate, which with fallbackToDestructiveMigration drops and recreates the tables.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, notNull, primary key position (1 for the key, 0
        // otherwise), default and origin. equals compares these with TableInfo.read of the real
        // table. For example, dropping NOT NULL from createTime in createAllTables without
        // changing true here would fail this check.
        final HashMap<String, TableInfo.Column> _columnsMyKeywords = new HashMap<String, TableInfo.Column>(3);
        _columnsMyKeywords.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyKeywords.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyKeywords.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyKeywords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyKeywords = new HashSet<TableInfo.Index>(1);
        _indicesMyKeywords.add(new TableInfo.Index("index_my_keywords_keyword", true, Arrays.asList("keyword"), Arrays.asList("ASC")));
        final TableInfo _infoMyKeywords = new TableInfo("my_keywords", _columnsMyKeywords, _foreignKeysMyKeywords, _indicesMyKeywords);
        final TableInfo _existingMyKeywords = TableInfo.read(_db, "my_keywords");
        // Tables are checked in order and only the first mismatch is returned, so a broken
        // my_keywords hides any problem in my_message or myRole until it is fixed.
        if (! _infoMyKeywords.equals(_existingMyKeywords)) {
          return new RoomOpenHelper.ValidationResult(false, "my_keywords(com.drasalio.zhineng.entity.KeywordBean).\n"
                  + " Expected:\n" + _infoMyKeywords + "\n"
                  + " Found:\n" + _existingMyKeywords);
        }
        final HashMap<String, TableInfo.Column> _columnsMyMessage = new HashMap<String, TableInfo.Column>(9);
        _columnsMyMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyMessage.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyMessage.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyMessage.put("senderUid", new TableInfo.Column("senderUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyMessage.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyMessage.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyMessage.put("senderMessage", new TableInfo.Column("senderMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyMessage.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyMessage = new HashSet<TableInfo.Index>(1);
        _indicesMyMessage.add(new TableInfo.Index("index_my_message_msgId", true, Arrays.asList("msgId"), Arrays.asList("ASC")));
        final TableInfo _infoMyMessage = new TableInfo("my_message", _columnsMyMessage, _foreignKeysMyMessage, _indicesMyMessage);
        final TableInfo _existingMyMessage = TableInfo.read(_db, "my_message");
        if (! _infoMyMessage.equals(_existingMyMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "my_message(com.drasalio.zhineng.entity.MyMessage).\n"
                  + " Expected:\n" + _infoMyMessage + "\n"
                  + " Found:\n" + _existingMyMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsMyRole = new HashMap<String, TableInfo.Column>(11);
        _columnsMyRole.put("associateAbility", new TableInfo.Column("associateAbility", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyRole.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyRole.put("getOpenaiRole", new TableInfo.Column("getOpenaiRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false to match the CREATE statement, which leaves NOT NULL off this INTEGER
        // PRIMARY KEY.
        _columnsMyRole.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyRole.put("novaAiUser", new TableInfo.Column("novaAiUser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyRole.put("openaiRoleId", new TableInfo.Column("openaiRoleId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyRole.put("talkNumber", new TableInfo.Column("talkNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyRole.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyRole.put("lastMsgTime", new TableInfo.Column("lastMsgTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyRole.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyRole.put("lastMsg", new TableInfo.Column("lastMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyRole = new HashSet<TableInfo.ForeignKey>(0);
        // The index set is empty because myRole declares no index, so any index found on disk
        // would make the table compare unequal.
        final HashSet<TableInfo.Index> _indicesMyRole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyRole = new TableInfo("myRole", _columnsMyRole, _foreignKeysMyRole, _indicesMyRole);
        final TableInfo _existingMyRole = TableInfo.read(_db, "myRole");
        if (! _infoMyRole.equals(_existingMyRole)) {
          return new RoomOpenHelper.ValidationResult(false, "myRole(com.drasalio.zhineng.entity.MyRoleBean).\n"
                  + " Expected:\n" + _infoMyRole + "\n"
                  + " Found:\n" + _existingMyRole);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "13a641aa5307f748e16260a5d1e96b5a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. Observers are notified
    // of writes only to the three tables listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "my_keywords","my_message","myRole");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either every table is emptied or, if a
      // statement throws, none is. No foreign keys link the tables, so their order does not
      // matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `my_keywords`");
      _db.execSQL("DELETE FROM `my_message`");
      _db.execSQL("DELETE FROM `myRole`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even when a delete failed. The checkpoint moves WAL content into the main
      // file. VACUUM, which SQLite rejects inside a transaction, runs only when no outer
      // transaction is still open: if the caller began its own transaction, endTransaction above
      // leaves it open and VACUUM is skipped.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, which Room checks
    // against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyRoleDao.class, MyRoleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KeywordDao.class, KeywordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Version 1 is the only schema, so there is nothing to migrate automatically.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public MessageDao messageDao() {
    // The unlocked read serves every call after the first. The second null check under the lock
    // stops two threads that both saw null from each building a MessageDao_Impl; the later thread
    // gets the first one's instance.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public MyRoleDao myRoleDao() {
    // Same double-checked creation as messageDao, locking on the same object (this), so the three
    // getters never run their creation steps at once.
    if (_myRoleDao != null) {
      return _myRoleDao;
    } else {
      synchronized(this) {
        if(_myRoleDao == null) {
          _myRoleDao = new MyRoleDao_Impl(this);
        }
        return _myRoleDao;
      }
    }
  }

  @Override
  public KeywordDao keywordDao() {
    if (_keywordDao != null) {
      return _keywordDao;
    } else {
      synchronized(this) {
        if(_keywordDao == null) {
          _keywordDao = new KeywordDao_Impl(this);
        }
        return _keywordDao;
      }
    }
  }
}
