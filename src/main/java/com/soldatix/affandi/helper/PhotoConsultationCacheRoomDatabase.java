package com.soldatix.affandi.helper;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.soldatix.affandi.component.iface.PhotoConsultationCacheDao;

/**
 * The local database holding the photo consultation draft (table photo_consultation_cache). One
 * instance serves the whole app; its queries must run off the main thread (see AppExecutors).
 * Room builds it through the hand-written PhotoConsultationCacheRoomDatabase_Impl.
 */
public abstract class PhotoConsultationCacheRoomDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "photo_consultation_cache.db";

    /**
     * volatile so the double-checked lock below only ever hands out a fully built instance.
     */
    private static volatile PhotoConsultationCacheRoomDatabase sInstance;

    public abstract PhotoConsultationCacheDao photoConsultationCacheDao();

    /**
     * The first call builds the database; later calls return it and ignore their context.
     */
    public static PhotoConsultationCacheRoomDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PhotoConsultationCacheRoomDatabase.class) {
                if (sInstance == null) {
                    // The application context keeps the app-wide instance from holding an
                    // activity. Room finds the _Impl class of this name in this package.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(),
                            PhotoConsultationCacheRoomDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return sInstance;
    }
}
