package com.dalnolin.app.network.local.database.local;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import c.i0.z.h_2;
import c.v.o;
import c.v.v;
import c.v.y;
import c.y.a.b_2;
import c.y.a.c_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookRoomDatabase_Impl extends BookRoomDatabase {
  public volatile MyBookDAO _myBookDAO;

  @Override
  public c_2 createOpenHelper(o configuration) {
    final y _openCallback = new y(configuration, new y.a(1) {
      @Override
      public void createAllTables(b_2 _db) {
        // This schema must match the column map in onValidateSchema exactly, or opening the
        // database fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyBook` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `BookId` INTEGER NOT NULL, `BookTitle` TEXT, `BookMeta` TEXT, `BookDescription` TEXT, `BookMetaDescription` TEXT, `BookImage` TEXT, `IsLink` INTEGER NOT NULL, `Link` TEXT, `BtnText` TEXT, `BookShare` TEXT, `BookReaders` INTEGER NOT NULL, `BookCurrentPage` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first hash passed to the open callback below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9af13d32d0e0a669c927c4b975e07a66')");
      }

      @Override
      public void dropAllTables(b_2 _db) {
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
      public void onCreate(b_2 _db) {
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
      public void onOpen(b_2 _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback must be an h_2, or the cast throws ClassCastException. The
            // statement runs once per callback, each time in its own transaction.
            h_2 _callback = (h_2) mCallbacks.get(_i);
            if (_callback == null) {
              throw new NullPointerException();
            }
            // the open callback runs the work database cleanup statement in a transaction
            _db.beginTransaction();
            try {
              _db.execSQL(WorkDatabase.h());
              _db.setTransactionSuccessful();
            } finally {
              _db.endTransaction();
            }
          }
        }
      }

      @Override
      public void onPreMigrate(b_2 _db) {
        b.a.b.b.c_2.a(_db);
      }

      @Override
      public void onPostMigrate(b_2 _db) {
      }

      @Override
      public y.b_2 onValidateSchema(b_2 _db) {
        // The capacity of 13 equals the column count. The boolean is true exactly for the NOT NULL
        // columns, and only ID has 1 in the fourth argument, matching its role as primary key.
        final HashMap<String, c.v.g0.b_2.a> _columnsMyBook = new HashMap<String, c.v.g0.b_2.a>(13);
        _columnsMyBook.put("ID", new c.v.g0.b_2.a("ID", "INTEGER", true, 1, null, 1));
        _columnsMyBook.put("BookId", new c.v.g0.b_2.a("BookId", "INTEGER", true, 0, null, 1));
        _columnsMyBook.put("BookTitle", new c.v.g0.b_2.a("BookTitle", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("BookMeta", new c.v.g0.b_2.a("BookMeta", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("BookDescription", new c.v.g0.b_2.a("BookDescription", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("BookMetaDescription", new c.v.g0.b_2.a("BookMetaDescription", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("BookImage", new c.v.g0.b_2.a("BookImage", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("IsLink", new c.v.g0.b_2.a("IsLink", "INTEGER", true, 0, null, 1));
        _columnsMyBook.put("Link", new c.v.g0.b_2.a("Link", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("BtnText", new c.v.g0.b_2.a("BtnText", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("BookShare", new c.v.g0.b_2.a("BookShare", "TEXT", false, 0, null, 1));
        _columnsMyBook.put("BookReaders", new c.v.g0.b_2.a("BookReaders", "INTEGER", true, 0, null, 1));
        _columnsMyBook.put("BookCurrentPage", new c.v.g0.b_2.a("BookCurrentPage", "INTEGER", true, 0, null, 1));
        final HashSet<c.v.g0.b_2.b_3> _foreignKeysMyBook = new HashSet<c.v.g0.b_2.b_3>(0);
        final HashSet<c.v.g0.b_2.d_2> _indicesMyBook = new HashSet<c.v.g0.b_2.d_2>(0);
        final c.v.g0.b_2 _infoMyBook = new c.v.g0.b_2("MyBook", _columnsMyBook, _foreignKeysMyBook, _indicesMyBook);
        final c.v.g0.b_2 _existingMyBook = c.v.g0.b_2.a(_db, "MyBook");
        // Any difference from the table on disk returns false with an Expected/Found description
        // of both.
        if (!_infoMyBook.equals(_existingMyBook)) {
          return new y.b_2(false, "MyBook(com.dalnolin.app.network.local.database.modelDB.MyBook).\n"
                  + " Expected:\n" + _infoMyBook + "\n"
                  + " Found:\n" + _existingMyBook);
        }
        return new y.b_2(true, null);
      }
    }, "9af13d32d0e0a669c927c4b975e07a66", "03acccdf2fbe1354e7050fadfbdc9b3d");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context is rejected before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final c_2.b_2 _sqliteConfig = new c_2.b_2(_context, _name, _openCallback, false);
    final c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public v createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // MyBook is the only table tracked. There are no shadow tables or views.
    return new v(this, _shadowTablesMap, _viewTables, "MyBook");
  }

  @Override
  public void clearAllTables() {
    // Must not run on the main thread.
    super.assertNotMainThread();
    final b_2 _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MyBook`");
      super.setTransactionSuccessful();
    } finally {
      // Checkpoint and VACUUM run even if the delete fails. VACUUM is skipped while an outer
      // transaction is still open, since SQLite cannot vacuum inside a transaction.
      super.endTransaction();
      _db.b("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MyBookDAO.class, MyBookDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends c.v.f0.a>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends c.v.f0.a>> _autoMigrationSpecsSet = new HashSet<Class<? extends c.v.f0.a>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<c.v.f0.b_2> getAutoMigrations(
      Map<Class<? extends c.v.f0.a>, c.v.f0.a> autoMigrationSpecsMap) {
    // No auto-migrations are declared.
    return Arrays.asList(new c.v.f0.b_2[0]);
  }

  @Override
  public MyBookDAO myBookDAO() {
    if (_myBookDAO != null) {
      return _myBookDAO;
    } else {
      // Double-checked lock on the volatile field, so only one DAO is created per database.
      synchronized(this) {
        if(_myBookDAO == null) {
          _myBookDAO = new MyBookDAO_Impl(this);
        }
        return _myBookDAO;
      }
    }
  }
}
