/*
 * Implements the cache DAO on a RoomDatabase. The constructor builds one insertion adapter and
 * three reusable statements. Each write acquires its statement, runs it in a transaction and
 * releases it in finally. A write commits only when setTransactionSuccessful is reached, so an
 * exception rolls it back in endTransaction. Reads go through a cursor: getLatestCache maps the
 * first row with convertCursor, and updateCache returns the first column of the first row from a
 * query the caller supplies.
 */
package com.soldatix.affandi.component.iface;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soldatix.affandi.component.model.PhotoConsultationCacheModel;

public final class PhotoConsultationCacheDao_Impl implements PhotoConsultationCacheDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR ABORT text and binds all sixteen columns of a model for each insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPhotoConsultationCacheModel;

  /**
   * Compiled once and reused while not in use by another call; every acquire must be matched by a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearCache;

  private final SharedSQLiteStatement __preparedStmtOfUpdateJenisKulit;

  private final SharedSQLiteStatement __preparedStmtOfUpdateKhususWanita;

  public PhotoConsultationCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoConsultationCacheModel = new EntityInsertionAdapter<PhotoConsultationCacheModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a dummyId of 0 into NULL for the key column, so a new model with the
        // default id does not insert the literal key 0.
        return "INSERT OR ABORT INTO `photo_consultation_cache`(`dummyId`,`jenisKulit`,`khususWanita`,`jerawat`,`flek`,`riwayatMaag`,`alergiObatOles`,`namaObatOles`,`alergiObatCair`,`namaObatCair`,`keluhan`,`fotoDepan`,`fotoKiri`,`fotoKanan`,`fotoLain`,`hamil`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoConsultationCacheModel value) {
        // Parameter indexes 1 to 16 follow the column order in createQuery. Adding or reordering a
        // column means changing both places together.
        stmt.bindLong(1, value.getDummyId());
        // Nulls go through bindNull because the framework's bindString rejects a null value with
        // IllegalArgumentException.
        if (value.getJenisKulit() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJenisKulit());
        }
        if (value.getKhususWanita() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKhususWanita());
        }
        if (value.getJerawat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJerawat());
        }
        if (value.getFlek() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFlek());
        }
        if (value.getRiwayatMaag() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRiwayatMaag());
        }
        if (value.getAlergiObatOles() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAlergiObatOles());
        }
        if (value.getNamaObatOles() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNamaObatOles());
        }
        if (value.getAlergiObatCair() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAlergiObatCair());
        }
        if (value.getNamaObatCair() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNamaObatCair());
        }
        if (value.getKeluhan() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getKeluhan());
        }
        if (value.getFotoDepan() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFotoDepan());
        }
        if (value.getFotoKiri() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFotoKiri());
        }
        if (value.getFotoKanan() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFotoKanan());
        }
        if (value.getFotoLain() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFotoLain());
        }
        if (value.getHamil() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHamil());
        }
      }
    };
    this.__preparedStmtOfClearCache = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM photo_consultation_cache";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateJenisKulit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE photo_consultation_cache SET jenisKulit = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateKhususWanita = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE photo_consultation_cache SET khususWanita = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(PhotoConsultationCacheModel consultation) {
    // A conflict on dummyId throws under ABORT. setTransactionSuccessful is then skipped and
    // endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoConsultationCacheModel.insert(consultation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearCache() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction. This returns it for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCache.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; the count that executeUpdateDelete returns is discarded, so callers
      // cannot tell how many rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCache.release(_stmt);
    }
  }

  @Override
  public void updateJenisKulit(String targetValue) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateJenisKulit.acquire();
    __db.beginTransaction();
    try {
      // A null argument sets jenisKulit to NULL on every row rather than being skipped.
      if (targetValue == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, targetValue);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateJenisKulit.release(_stmt);
    }
  }

  @Override
  public void updateKhususWanita(String targetValue) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKhususWanita.acquire();
    __db.beginTransaction();
    try {
      // Same rule as updateJenisKulit: null clears khususWanita on every row.
      if (targetValue == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, targetValue);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateKhususWanita.release(_stmt);
    }
  }

  @Override
  public PhotoConsultationCacheModel getLatestCache() {
    final String _sql = "SELECT * FROM photo_consultation_cache ORDER BY dummyId DESC LIMIT 1 OFFSET 0";
    // The query takes no arguments, so it is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final PhotoConsultationCacheModel _result;
      // An empty table leaves moveToFirst false, and the method returns null rather than an empty
      // model.
      if(_cursor.moveToFirst()) {
        _result = convertCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen in finally, so an
      // exception in convertCursor still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long updateCache(SupportSQLiteQuery query) {
    // Runs the caller's query as a read, outside any transaction, and returns column 0 of the
    // first row as a long. For example, a single row holding 5 gives 5, and no rows gives 0L. The
    // query belongs to the caller, so nothing is released here.
    final Cursor _cursor = __db.query(query);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private PhotoConsultationCacheModel convertCursor(final Cursor _cursor) {
    // getColumnIndex returns -1 for a column the cursor lacks. Each field below is set only when
    // its column is present, and otherwise keeps the value that the no-argument constructor gives
    // it.
    final int _cursorIndexOfDummyId = _cursor.getColumnIndex("dummyId");
    final int _cursorIndexOfJenisKulit = _cursor.getColumnIndex("jenisKulit");
    final int _cursorIndexOfKhususWanita = _cursor.getColumnIndex("khususWanita");
    final int _cursorIndexOfJerawat = _cursor.getColumnIndex("jerawat");
    final int _cursorIndexOfFlek = _cursor.getColumnIndex("flek");
    final int _cursorIndexOfRiwayatMaag = _cursor.getColumnIndex("riwayatMaag");
    final int _cursorIndexOfAlergiObatOles = _cursor.getColumnIndex("alergiObatOles");
    final int _cursorIndexOfNamaObatOles = _cursor.getColumnIndex("namaObatOles");
    final int _cursorIndexOfAlergiObatCair = _cursor.getColumnIndex("alergiObatCair");
    final int _cursorIndexOfNamaObatCair = _cursor.getColumnIndex("namaObatCair");
    final int _cursorIndexOfKeluhan = _cursor.getColumnIndex("keluhan");
    final int _cursorIndexOfFotoDepan = _cursor.getColumnIndex("fotoDepan");
    final int _cursorIndexOfFotoKiri = _cursor.getColumnIndex("fotoKiri");
    final int _cursorIndexOfFotoKanan = _cursor.getColumnIndex("fotoKanan");
    final int _cursorIndexOfFotoLain = _cursor.getColumnIndex("fotoLain");
    final int _cursorIndexOfHamil = _cursor.getColumnIndex("hamil");
    final PhotoConsultationCacheModel _item = new PhotoConsultationCacheModel();
    final int _tmpDummyId;
    if (_cursorIndexOfDummyId != -1) {
      // dummyId is read with getInt, matching the int the model's setter takes.
      _tmpDummyId = _cursor.getInt(_cursorIndexOfDummyId);
      _item.setDummyId(_tmpDummyId);
    }
    if (_cursorIndexOfJenisKulit != -1) {
      final String _tmpJenisKulit;
      // Every other column is read as text with getString, matching the String setters used for
      // the sixteen-column insert.
      _tmpJenisKulit = _cursor.getString(_cursorIndexOfJenisKulit);
      _item.setJenisKulit(_tmpJenisKulit);
    }
    if (_cursorIndexOfKhususWanita != -1) {
      final String _tmpKhususWanita;
      _tmpKhususWanita = _cursor.getString(_cursorIndexOfKhususWanita);
      _item.setKhususWanita(_tmpKhususWanita);
    }
    if (_cursorIndexOfJerawat != -1) {
      final String _tmpJerawat;
      _tmpJerawat = _cursor.getString(_cursorIndexOfJerawat);
      _item.setJerawat(_tmpJerawat);
    }
    if (_cursorIndexOfFlek != -1) {
      final String _tmpFlek;
      _tmpFlek = _cursor.getString(_cursorIndexOfFlek);
      _item.setFlek(_tmpFlek);
    }
    if (_cursorIndexOfRiwayatMaag != -1) {
      final String _tmpRiwayatMaag;
      _tmpRiwayatMaag = _cursor.getString(_cursorIndexOfRiwayatMaag);
      _item.setRiwayatMaag(_tmpRiwayatMaag);
    }
    if (_cursorIndexOfAlergiObatOles != -1) {
      final String _tmpAlergiObatOles;
      _tmpAlergiObatOles = _cursor.getString(_cursorIndexOfAlergiObatOles);
      _item.setAlergiObatOles(_tmpAlergiObatOles);
    }
    if (_cursorIndexOfNamaObatOles != -1) {
      final String _tmpNamaObatOles;
      _tmpNamaObatOles = _cursor.getString(_cursorIndexOfNamaObatOles);
      _item.setNamaObatOles(_tmpNamaObatOles);
    }
    if (_cursorIndexOfAlergiObatCair != -1) {
      final String _tmpAlergiObatCair;
      _tmpAlergiObatCair = _cursor.getString(_cursorIndexOfAlergiObatCair);
      _item.setAlergiObatCair(_tmpAlergiObatCair);
    }
    if (_cursorIndexOfNamaObatCair != -1) {
      final String _tmpNamaObatCair;
      _tmpNamaObatCair = _cursor.getString(_cursorIndexOfNamaObatCair);
      _item.setNamaObatCair(_tmpNamaObatCair);
    }
    if (_cursorIndexOfKeluhan != -1) {
      final String _tmpKeluhan;
      _tmpKeluhan = _cursor.getString(_cursorIndexOfKeluhan);
      _item.setKeluhan(_tmpKeluhan);
    }
    if (_cursorIndexOfFotoDepan != -1) {
      final String _tmpFotoDepan;
      _tmpFotoDepan = _cursor.getString(_cursorIndexOfFotoDepan);
      _item.setFotoDepan(_tmpFotoDepan);
    }
    if (_cursorIndexOfFotoKiri != -1) {
      final String _tmpFotoKiri;
      _tmpFotoKiri = _cursor.getString(_cursorIndexOfFotoKiri);
      _item.setFotoKiri(_tmpFotoKiri);
    }
    if (_cursorIndexOfFotoKanan != -1) {
      final String _tmpFotoKanan;
      _tmpFotoKanan = _cursor.getString(_cursorIndexOfFotoKanan);
      _item.setFotoKanan(_tmpFotoKanan);
    }
    if (_cursorIndexOfFotoLain != -1) {
      final String _tmpFotoLain;
      _tmpFotoLain = _cursor.getString(_cursorIndexOfFotoLain);
      _item.setFotoLain(_tmpFotoLain);
    }
    if (_cursorIndexOfHamil != -1) {
      final String _tmpHamil;
      _tmpHamil = _cursor.getString(_cursorIndexOfHamil);
      _item.setHamil(_tmpHamil);
    }
    return _item;
  }
}
