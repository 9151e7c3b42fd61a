/*
 * Room access to photo_consultation_cache: insert a row, delete every row, set jenisKulit or
 * khususWanita on all rows at once, read the row with the highest dummyId, or run a query built by
 * the caller.
 */
package com.soldatix.affandi.component.iface;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.soldatix.affandi.component.model.PhotoConsultationCacheModel;

@Dao
public interface PhotoConsultationCacheDao {

    /**
     * ABORT makes an insert whose key already exists fail instead of replacing the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public void insert(PhotoConsultationCacheModel consultation);

    @Query("DELETE FROM photo_consultation_cache")
    public void clearCache();

    /**
     * There is no WHERE clause, so every cached row gets the same value.
     */
    @Query("UPDATE photo_consultation_cache SET jenisKulit = :targetValue")
    public void updateJenisKulit(String targetValue);

    @Query("UPDATE photo_consultation_cache SET khususWanita = :targetValue")
    public void updateKhususWanita(String targetValue);

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM photo_consultation_cache ORDER BY dummyId DESC LIMIT 1 OFFSET 0")
    public PhotoConsultationCacheModel getLatestCache();

    @RawQuery
    long updateCache(SupportSQLiteQuery query);
}
