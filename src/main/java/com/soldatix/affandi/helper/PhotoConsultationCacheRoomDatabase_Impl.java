/*
 * Supplies the open helper, the invalidation tracker and the DAO that Room's RoomDatabase base
 * needs for the photo consultation draft database at schema version 1. createOpenHelper wires a
 * RoomOpenHelper delegate that creates the single table and records the identity hash. Its onOpen
 * hands the opened database to the base, so it must run before any DAO call.
 * photoConsultationCacheDao builds one PhotoConsultationCacheDao_Impl on first use and then shares
 * it. clearAllTables empties the table and must run off the main thread.
 */
package com.soldatix.affandi.helper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.soldatix.affandi.component.iface.PhotoConsultationCacheDao;
import com.soldatix.affandi.component.iface.PhotoConsultationCacheDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room-style implementation of PhotoConsultationCacheRoomDatabase, written by hand in the shape
 * Room's generator gives (no annotation processor runs). The table matches the columns that
 * PhotoConsultationCacheDao_Impl writes and reads.
 */
public final class PhotoConsultationCacheRoomDatabase_Impl extends PhotoConsultationCacheRoomDatabase {
  /**
   * Stored in room_master_table when the tables are created and given to RoomOpenHelper as the
   * identity hash to compare with the stored one when an existing database opens.
   */
  private static final String IDENTITY_HASH = "photo_consultation_cache_v1";

  private volatile PhotoConsultationCacheDao _photoConsultationCacheDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's 1 is the schema version these tables belong to.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column names must match those PhotoConsultationCacheDao_Impl binds and reads; dummyId is
        // the autoincrement key, and every other column is nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `photo_consultation_cache` (`dummyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jenisKulit` TEXT, `khususWanita` TEXT, `jerawat` TEXT, `flek` TEXT, `riwayatMaag` TEXT, `alergiObatOles` TEXT, `namaObatOles` TEXT, `alergiObatCair` TEXT, `namaObatCair` TEXT, `keluhan` TEXT, `fotoDepan` TEXT, `fotoKiri` TEXT, `fotoKanan` TEXT, `fotoLain` TEXT, `hamil` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the fixed key of Room's master row; INSERT OR REPLACE keeps that a single
        // row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `photo_consultation_cache`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // As Room's generated code does: the database must be known before any DAO call.
        mDatabase = db;
        // Lets the tracker watch photo_consultation_cache on this connection so observers learn of
        // writes to it.
        internalInitInvalidationTracker(db);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only photo_consultation_cache is tracked; there are no shadow tables or views, hence the two
    // empty maps.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "photo_consultation_cache");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, the same rule the DAO queries follow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `photo_consultation_cache`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, after the transaction has ended, because VACUUM
      // cannot run inside a transaction; the inTransaction check skips it while an outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO uses no type converters, so it maps to an empty list.
    _typeConvertersMap.put(PhotoConsultationCacheDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public PhotoConsultationCacheDao photoConsultationCacheDao() {
    // Double-checked locking on the volatile field: once the DAO exists the fast path skips the
    // lock, and the second check inside the lock keeps two threads from each building one.
    if (_photoConsultationCacheDao != null) {
      return _photoConsultationCacheDao;
    } else {
      synchronized(this) {
        if(_photoConsultationCacheDao == null) {
          _photoConsultationCacheDao = new PhotoConsultationCacheDao_Impl(this);
        }
        return _photoConsultationCacheDao;
      }
    }
  }
}
