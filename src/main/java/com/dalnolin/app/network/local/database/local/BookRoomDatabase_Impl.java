/*
 * Implements BookRoomDatabase on top of Room. It supplies the open helper that creates the single
 * MyBook table at schema version 1 and validates an existing table against the expected columns.
 * It also tracks changes to MyBook so that observers are notified. It clears all rows on demand
 * and hands out one lazily created MyBookDAO_Impl shared by every caller. Room calls
 * createOpenHelper and createInvalidationTracker while building the database; the DAO is created
 * on first use.
 */
package com.dalnolin.app.network.local.database.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookRoomDatabase_Impl extends BookRoomDatabase {
  // Volatile so that the unsynchronised first check in myBookDAO sees a fully published instance.
  public volatile MyBookDAO _myBookDAO;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version. The two hash strings after the delegate
    // are Room's identity and legacy hashes, which Room compares with the stored hash to detect a
    // schema mismatch.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // ID is an autoincrementing key. Integer columns are NOT NULL and text columns may be
        // null. This column list has to match onValidateSchema exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyBook` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `BookId` INTEGER NOT NULL, `BookTitle` TEXT, `BookMeta` TEXT, `BookDescription` TEXT, `BookMetaDescription` TEXT, `BookImage` TEXT, `IsLink` INTEGER NOT NULL, `Link` TEXT, `BtnText` TEXT, `BookShare` TEXT, `BookReaders` INTEGER NOT NULL, `BookCurrentPage` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9af13d32d0e0a669c927c4b975e07a66')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `MyBook`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // registered callbacks do nothing here, but must not be null
            if (mCallbacks.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // registered callbacks do nothing here, but must not be null
            if (mCallbacks.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker is set up before any callback's
        // onOpen runs, so callbacks already see a working tracker.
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
        // Runs before any migration and removes the FTS sync triggers that Room manages.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column entry records the name, declared type, not-null flag, primary-key position
        // (1 for ID, 0 otherwise), default value and how it was created. The capacity of 13
        // matches the column count.
        final HashMap<String, TableInfo.Column> _columnsMyBook = new HashMap<String, TableInfo.Column>(13);
        _columnsMyBook.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, 1));
        _columnsMyBook.put("BookId", new TableInfo.Column("BookId", "INTEGER", true, 0, null, 1));
        _columnsMyBook.put("BookTitle", new TableInfo.Column("BookTitle", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("BookMeta", new TableInfo.Column("BookMeta", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("BookDescription", new TableInfo.Column("BookDescription", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("BookMetaDescription", new TableInfo.Column("BookMetaDescription", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("BookImage", new TableInfo.Column("BookImage", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("IsLink", new TableInfo.Column("IsLink", "INTEGER", true, 0, null, 1));
        _columnsMyBook.put("Link", new TableInfo.Column("Link", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("BtnText", new TableInfo.Column("BtnText", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("BookShare", new TableInfo.Column("BookShare", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("BookReaders", new TableInfo.Column("BookReaders", "INTEGER", true, 0, null, 1));
        _columnsMyBook.put("BookCurrentPage", new TableInfo.Column("BookCurrentPage", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyBook = new TableInfo("MyBook", _columnsMyBook, _foreignKeysMyBook, _indicesMyBook);
        final TableInfo _existingMyBook = TableInfo.read(_db, "MyBook");
        // Any difference from the table on disk, such as a missing column or a changed type, fails
        // validation with both descriptions in the message.
        if (!_infoMyBook.equals(_existingMyBook)) {
          return new RoomOpenHelper.ValidationResult(false, "MyBook(com.dalnolin.app.network.local.database.modelDB.MyBook).\n"
                  + " Expected:\n" + _infoMyBook + "\n"
                  + " Found:\n" + _existingMyBook);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9af13d32d0e0a669c927c4b975e07a66", "03acccdf2fbe1354e7050fadfbdc9b3d");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // MyBook is the only observed table, so writes to it invalidate queries that read it, such as
    // the Flowable favorites list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MyBook");
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread check runs first; the delete then happens inside a transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MyBook`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the WAL is fully checkpointed. VACUUM runs only when no outer
      // transaction is still open, since SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Type converters are looked up per DAO, and MyBookDAO_Impl reports its own list.
    _typeConvertersMap.put(MyBookDAO.class, MyBookDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are defined, so the list is empty.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public MyBookDAO myBookDAO() {
    // Double-checked creation: the fast path skips locking once the DAO exists, and the second
    // check under the lock stops two threads from each building one.
    if (_myBookDAO != null) {
      return _myBookDAO;
    } else {
      synchronized(this) {
        if(_myBookDAO == null) {
          _myBookDAO = new MyBookDAO_Impl(this);
        }
        return _myBookDAO;
      }
    }
  }
}
