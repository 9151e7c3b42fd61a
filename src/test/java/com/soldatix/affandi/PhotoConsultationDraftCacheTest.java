/*
 * Exercises the Room DAO that stores the photo consultation draft. The single test hands the whole
 * sequence to AppExecutors' disk-IO executor and blocks the JUnit thread on a latch, then rethrows
 * whatever the worker caught so that assertion failures inside steps() fail the test. steps()
 * checks that the table starts empty and that a default model is stored. It then checks that a raw
 * UPDATE and the typed updateJenisKulit both change that same row, and that clearCache leaves the
 * table empty again.
 */
package com.soldatix.affandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.soldatix.affandi.component.iface.PhotoConsultationCacheDao;
import com.soldatix.affandi.component.model.PhotoConsultationCacheModel;
import com.soldatix.affandi.helper.AppExecutors;
import com.soldatix.affandi.helper.PhotoConsultationCacheRoomDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The photo consultation draft as PhotoConsultationV2Activity keeps it in Room. */
@RunWith(RobolectricTestRunner.class)
public class PhotoConsultationDraftCacheTest {

    @Test
    public void draftIsInsertedUpdatedByColumnAndCleared() throws Throwable {
        // Room refuses the main thread: the activity runs these on AppExecutors' disk thread too
        Throwable[] failure = new Throwable[1];
        // The one-element array lets the lambda hand back a Throwable, since a captured local must
        // be effectively final. The latch reports that the worker has ended.
        CountDownLatch done = new CountDownLatch(1);
        AppExecutors.getInstance().diskIO().execute(() -> {
            try {
                // Any Throwable, including AssertionError, is caught so that it can be rethrown on
                // the test thread.
                steps();
            } catch (Throwable t) {
                failure[0] = t;
            }
            // The countdown happens after the try/catch, so the latch is released on failure too
            // and await() does not wait out its whole timeout.
            done.countDown();
        });
        // A worker that never finishes fails the test after 20 seconds instead of hanging it.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        // Rethrowing the original Throwable keeps its own stack trace and message in the test
        // report.
        if (failure[0] != null) throw failure[0];
    }

    private void steps() {
        PhotoConsultationCacheDao dao = PhotoConsultationCacheRoomDatabase
                .getInstance(RuntimeEnvironment.getApplication()).photoConsultationCacheDao();
        // The table is expected to be empty at the start, so this test needs a fresh database.
        assertNull(dao.getLatestCache());

        dao.insert(new PhotoConsultationCacheModel());
        PhotoConsultationCacheModel draft = dao.getLatestCache();
        // The freshly constructed model reads back with khususWanita "normal", though neither the
        // test nor the insert sets that value.
        assertEquals("normal", draft.getKhususWanita());

        // the raw UPDATE that saveChangeToRoomDb builds
        dao.updateCache(new SimpleSQLiteQuery("UPDATE photo_consultation_cache SET jerawat = ?", new String[]{"Y"}));
        // updateJenisKulit takes no row key, so it acts on whatever the table holds, here the
        // single draft.
        dao.updateJenisKulit("Berminyak");
        PhotoConsultationCacheModel saved = dao.getLatestCache();
        // An unchanged dummy id shows that both updates changed the existing row in place rather
        // than adding a new one.
        assertEquals(draft.getDummyId(), saved.getDummyId());
        assertEquals("Y", saved.getJerawat());
        assertEquals("Berminyak", saved.getJenisKulit());

        dao.clearCache();
        // After clearCache, getLatestCache returns null again, as it did at the start.
        assertNull(dao.getLatestCache());
    }
}
