/*
 * Runs a paged photo consultation questionnaire: one question page per entry in the
 * gender-specific tables, then a photo page, and finally validates and uploads everything as one
 * multipart request. On each resume, prepareCacheDb loads or creates the latest Room cache row on
 * a disk thread. setupSession then copies that row's columns into the in-memory answer arrays and
 * photo files, and setFragmentState shows the page index stored in shared preferences. The next
 * and previous buttons move mCurrentStack, and each fragment callback writes its change to the
 * arrays and, through saveChangeToRoomDb, to the cache table. On the last page validateForm,
 * confirmDialog and submitConsultationUsingVolley run in that order, and a SUCCESS reply clears
 * the cache and resets the saved page.
 */
package com.soldatix.affandi.application.consultation.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.snackbar.Snackbar;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.model.EventBusMessageEvent;
import com.soldatix.affandi.component.model.PhotoConsultationCacheModel;
import com.soldatix.affandi.helper.AppExecutors;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.CustomDialog;
import com.soldatix.affandi.helper.LoginAwareAppCompatActivity;
import com.soldatix.affandi.helper.LoginAwareFragment;
import com.soldatix.affandi.helper.PhotoConsultationCacheRoomDatabase;
import com.soldatix.affandi.helper.VolleyMultipartRequest;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both fragment listener interfaces, and setFragmentState assigns this activity as
 * mListener on each new fragment so that answers, notes and photos come back here. mUser comes
 * from LoginAwareAppCompatActivity. Most lookups treat gender "L" as the Pria tables and any other
 * value as the Wanita tables, while setupSession and onJawabanChangeListener fill answers only for
 * "L" or "P".
 */
public class PhotoConsultationV2Activity extends LoginAwareAppCompatActivity implements PhotoConsultationQuestionnaireV2Fragment.Listener, PhotoConsultationQuestionnairePhotoV2Fragment.Listener {
    private static final String CLASS_TAG = "[PhotoConsultationV2Activity] ";
    private final Context mContext = this;
    private final boolean mDebugMode = false;
    /**
     * Room column names, one per question page, in page order; onJawabanChangeListener passes them
     * to saveChangeToRoomDb as the column to update. Every per-gender array below is indexed by
     * the same page number, so their lengths and order must stay aligned.
     */
    private static final String[] stateMenuPilihanWanita = {"jenisKulit", "jerawat", "flek", "riwayatMaag", "alergiObatOles", "alergiObatCair", "hamil", "khususWanita", "keluhan"};
    private static final String[] stateMenuPilihanPria = {"jenisKulit", "jerawat", "flek", "riwayatMaag", "alergiObatOles", "alergiObatCair", "keluhan"};
    /**
     * Number of answer choices shown on each page; the final page is a free-text complaint and has
     * 0 choices.
     */
    private static final int[] stateCountJawabanWanita = {4, 2, 2, 2, 2, 2, 2, 2, 0};
    private static final int[] stateCountJawabanPria = {4, 2, 2, 2, 2, 2, 0};
    private static final String[] stateLabelPertanyaanWanita = {"Apakah jenis kulit Anda?", "Ada jerawat di wajah ?", "Ada flek hitam / coklat ?", "Ada riwayat gastritis atau sakit maag ?", "Ada riwayat alergi obat oles kulit ?", "Ada riwayat alergi obat minum ?", "Apakah sedang hamil ?", "Apakah menstruasi teratur ?", "Apa saja keluhan kulit Anda ?"};
    private static final String[] stateLabelPertanyaanPria = {"Apakah jenis kulit Anda?", "Ada jerawat di wajah ?", "Ada flek hitam / coklat ?", "Ada riwayat gastritis atau sakit maag ?", "Ada riwayat alergi obat oles kulit ?", "Ada riwayat alergi obat minum ?", "Apa saja keluhan kulit Anda ?"};
    /**
     * Marks pages that carry a free-text field. For women, pages 4, 5 and 8 have one; for men,
     * pages 4, 5 and 6 (the complaint page) do.
     */
    private static final boolean[] stateIsCatatanWanita = {false, false, false, false, true, true, false, false, true};
    private static final boolean[] stateIsCatatanPria = {false, false, false, false, true, true, true};
    /**
     * Prompt text for the free-text field of each page, empty where the page has no such prompt.
     */
    private static final String[] stateLabelCatatanWanita = {"", "", "", "", "Anda alergi dengan obat oles kulit jenis apa?", "Anda alergi dengan obat apa?", "", "", ""};
    private static final String[] stateLabelCatatanPria = {"", "", "", "", "Anda alergi dengan obat oles kulit jenis apa?", "Anda alergi dengan obat apa?", ""};
    /**
     * Answer texts per page. The chosen text is stored as the answer and is later compared against
     * index 0 (or each skin type) when building request parameters.
     */
    private static final String[][] stateJawabanWanita = {{"Normal", "Kering", "Berminyak", "Kombinasi"}, {"Ada", "Tidak Ada"}, {"Ada", "Tidak Ada"}, {"Ada", "Tidak Ada"}, {"Ada", "Tidak Ada"}, {"Ada", "Tidak Ada"}, {"Ya", "Tidak"}, {"Ya", "Tidak"}, {"", ""}};
    private static final String[][] stateJawabanPria = {{"Normal", "Kering", "Berminyak", "Kombinasi"}, {"Ada", "Tidak Ada"}, {"Ada", "Tidak Ada"}, {"Ada", "Tidak Ada"}, {"Ada", "Tidak Ada"}, {"Ada", "Tidak Ada"}, {"", ""}};
    /**
     * Per-page answer IDs, aligned with the answer texts at the same position.
     * onJawabanChangeListener maps an incoming ID back to its answer text through this table.
     */
    private static final int[][] stateIdPertanyaanWanita = {{123, 321, 213, 312}, {1, 2}, {3, 4}, {5, 6}, {7, 8}, {9, 10}, {110, 120}, {130, 140}, {100, 200}};
    private static final int[][] stateIdPertanyaanPria = {{123, 321, 213, 312}, {1, 2}, {3, 4}, {5, 6}, {7, 8}, {9, 10}, {100, 200}};
    /**
     * Current answer text per page, where "" means unanswered. These arrays are filled from the
     * cache row and updated by the fragment callbacks.
     */
    private String[] stateJawabanCacheWanita = {"", "", "", "", "", "", "", "", ""};
    private String[] stateJawabanCachePria = {"", "", "", "", "", "", ""};
    /**
     * Drug names for the two allergy notes: index 0 for topical (page 4) and index 1 for oral
     * (page 5). Both genders share this array.
     */
    private String[] stateJawabanCatatanCache = {"", ""};
    /**
     * Zero-based page index. It runs 0 to 7 for men and 0 to 9 for women, and the highest value is
     * the photo page.
     */
    private int mCurrentStack = 0;

    /**
     * True when prepareCacheDb found an existing cache row; it is passed to the photo fragment as
     * "Y" or "N".
     */
    private boolean mIsCached = false;
    private AlertDialog.Builder mAfterConsultationDialog;
    private AlertDialog mShowAfterConsultationDialog;


    private RelativeLayout divRoot;
    private FrameLayout divLoadingOverlay, divContainer;
    private LinearLayout divBtnSebelumnya, divBtnSelanjutnya;
    private TextView tvBtnSebelumnya, tvBtnSelanjutnya;
    /**
     * Selected photo files. Front, left and right are required before submitting, and the other
     * photo is optional.
     */
    private File mFotoDepanFile, mFotoKiriFile, mFotoKananFile, mFotoLainFile;
    private PhotoConsultationCacheRoomDatabase mRoomDb;
    private AppEventsLogger mFbLogger;
    private TextView tvProgress, tvState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pads the content view by the system bar insets so the layout is not drawn under the
        // status or navigation bars.
        View decorView = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(decorView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        setContentView(R.layout.activity_consultation_photo);
        mRoomDb = PhotoConsultationCacheRoomDatabase.getInstance(this);
        mFbLogger = AppEventsLogger.newLogger(mContext);

        divRoot = findViewById(R.id.divRoot);
        divLoadingOverlay = findViewById(R.id.divLoadingOverlay);
        // The loading overlay starts hidden; submitConsultationUsingVolley also reads its
        // visibility as an in-flight flag.
        divLoadingOverlay.setVisibility(View.GONE);
        tvProgress = findViewById(R.id.tvProgress);
        tvProgress.setText("Proses...");

        tvState = findViewById(R.id.tvState);
        divContainer = findViewById(R.id.divContainer);
        tvBtnSebelumnya = findViewById(R.id.tvBtnSebelumnya);
        tvBtnSelanjutnya = findViewById(R.id.tvBtnSelanjutnya);
        divBtnSebelumnya = findViewById(R.id.divBtnSebelumnya);
        divBtnSelanjutnya = findViewById(R.id.divBtnSelanjutnya);
        divBtnSelanjutnya.setOnClickListener(view -> {
            String stateProg = "divBtnSelanjutnya onClick : mCurrentStack = " + mCurrentStack + " (will increment); DATA : " + Arrays.toString(stateJawabanCacheWanita) + " | " + Arrays.toString(stateJawabanCatatanCache) + " | ";
            Log.d("HBB", stateProg);
            // On the photo page (7 for men, 9 otherwise), the next button validates and submits
            // instead of advancing.
            if (mCurrentStack == (mUser.getGender().equalsIgnoreCase("L") ? (7) : 9)) {
                validateForm();
            } else {
                // Guard that keeps mCurrentStack from passing the photo page, so the table lookups
                // in setFragmentState stay in range.
                if (mCurrentStack >= (!mUser.getGender().equalsIgnoreCase("L") ? 9 : 7)) return;
                mCurrentStack++;
                setFragmentState();
            }
        });
        divBtnSebelumnya.setOnClickListener(view -> {
            // Page 0 has nothing before it, so going back stops there.
            if (mCurrentStack <= 0) return;
            mCurrentStack--;
            setFragmentState();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without the required permissions the activity ends its task. The cache load below still
        // runs on every resume.
        if (!Config.isPermissionsGranted(mContext, "", CLASS_TAG)) {
            Toast.makeText(mContext, "Harap berikan akses ke perangkat di halaman depan aplikasi", Toast.LENGTH_SHORT).show();
            finishAndRemoveTask();
        }
        // Every resume reloads the cached session and redraws the saved page.
        prepareCacheDb();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBackPressed() {
        // Exit confirmation uses CustomDialog when the context is valid and otherwise falls back
        // to a plain AlertDialog with the same Yes and No choices.
        if (Config.isContextValid(mContext)) {

            new CustomDialog(
                    mContext,
                    "Keluar sesi konsultasi?",
                    "Konfirmasi Tindakan",
                    "Ya",
                    "Tidak",
                    new CustomDialog.ActionListener() {
                        @Override
                        public void onPositiveAction() {
                            finish();
                        }

                        @Override
                        public void onNegativeAction() {

                        }

                        @Override
                        public void onClose() {

                        }
                    }
            ).showDialog();
        } else {
            androidx.appcompat.app.AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("Keluar sesi konsultasi?");
            dialog.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }
            });
            dialog.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert = dialog.create();
            alert.show();
        }
    }

    private void prepareCacheDb() {
        // Resets the page first; setupSession later overwrites it with the index stored in shared
        // preferences.
        mCurrentStack = 0;
        // Room queries must run off the main thread, so the lookup runs on the disk executor and
        // UI work returns through runOnUiThread.
        AppExecutors.getInstance().diskIO().execute(() -> {
            PhotoConsultationCacheModel latestCache = mRoomDb.photoConsultationCacheDao().getLatestCache();
            if (latestCache == null) {
                mIsCached = false;
                // With no cache row yet, a blank row is inserted and read back, so setupSession
                // and saveChangeToRoomDb always have a row to work with.
                PhotoConsultationCacheModel newCache = new PhotoConsultationCacheModel();

                AppExecutors.getInstance().diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Insert and re-read happen in one task so insertedCache is the freshly
                        // stored row.
                        mRoomDb.photoConsultationCacheDao().insert(newCache);
                        PhotoConsultationCacheModel insertedCache = mRoomDb.photoConsultationCacheDao().getLatestCache();
                        runOnUiThread(() -> {
                            // An empty or missing gender ends the session through
                            // Config.forceLogout, because every table lookup depends on it.
                            if (mUser.getGender() == null || mUser.getGender().isEmpty()) {
                                Config.forceLogout(mContext);
                            } else {
                                setupSession(insertedCache);
                            }
                        });
                    }
                });

            } else {
                mIsCached = true;
                runOnUiThread(() -> {
                    // The gender check happens on both the fresh and cached paths. setupSession and every
                    // page lookup choose arrays by gender, and only "L" and "P" fill the answer
                    // caches.
                    if (mUser.getGender() == null || mUser.getGender().isEmpty() || mUser.getGender().equalsIgnoreCase("") || mUser.getGender().equalsIgnoreCase(null)) {
                        Config.forceLogout(mContext);
                    } else {
                        setupSession(latestCache);
                    }
                });
            }
        });
    }

    private void setupSession(PhotoConsultationCacheModel latestCache) {
        // Copies each cached column into the gender's answer array, one page at a time. Only "L"
        // and "P" match, so for other genders the arrays keep their current values.
        if (mUser.getGender().equalsIgnoreCase("L")) stateJawabanCachePria[0] = latestCache.getJenisKulit();
        if (mUser.getGender().equalsIgnoreCase("P")) stateJawabanCacheWanita[0] = latestCache.getJenisKulit();
        if (mUser.getGender().equalsIgnoreCase("L")) stateJawabanCachePria[1] = latestCache.getJerawat();
        if (mUser.getGender().equalsIgnoreCase("P")) stateJawabanCacheWanita[1] = latestCache.getJerawat();
        if (mUser.getGender().equalsIgnoreCase("L")) stateJawabanCachePria[2] = latestCache.getFlek();
        if (mUser.getGender().equalsIgnoreCase("P")) stateJawabanCacheWanita[2] = latestCache.getFlek();
        if (mUser.getGender().equalsIgnoreCase("L")) stateJawabanCachePria[3] = latestCache.getRiwayatMaag();
        if (mUser.getGender().equalsIgnoreCase("P")) stateJawabanCacheWanita[3] = latestCache.getRiwayatMaag();
        if (mUser.getGender().equalsIgnoreCase("L")) {
            stateJawabanCachePria[4] = latestCache.getAlergiObatOles();
            // The drug name is restored only when an allergy answer was stored. The same applies
            // to the oral allergy note below.
            if (!stateJawabanCachePria[4].equalsIgnoreCase("")) stateJawabanCatatanCache[0] = latestCache.getNamaObatOles();
        }
        if (mUser.getGender().equalsIgnoreCase("P")) {
            stateJawabanCacheWanita[4] = latestCache.getAlergiObatOles();
            if (!stateJawabanCacheWanita[4].equalsIgnoreCase("")) stateJawabanCatatanCache[0] = latestCache.getNamaObatOles();
        }
        if (mUser.getGender().equalsIgnoreCase("L")) {
            stateJawabanCachePria[5] = latestCache.getAlergiObatCair();
            if (!stateJawabanCachePria[5].equalsIgnoreCase("")) stateJawabanCatatanCache[1] = latestCache.getNamaObatCair();
        }
        if (mUser.getGender().equalsIgnoreCase("P")) {
            stateJawabanCacheWanita[5] = latestCache.getAlergiObatCair();
            if (!stateJawabanCacheWanita[5].equalsIgnoreCase("")) stateJawabanCatatanCache[1] = latestCache.getNamaObatCair();
        }
        if (mUser.getGender().equalsIgnoreCase("P")) stateJawabanCacheWanita[6] = latestCache.getHamil();
        if (mUser.getGender().equalsIgnoreCase("P")) stateJawabanCacheWanita[7] = latestCache.getKhususWanita();
        if (mUser.getGender().equalsIgnoreCase("L")) stateJawabanCachePria[6] = latestCache.getKeluhan();
        if (mUser.getGender().equalsIgnoreCase("P")) stateJawabanCacheWanita[8] = latestCache.getKeluhan();
        String cacheDepan = latestCache.getFotoDepan();
        String cacheKiri = latestCache.getFotoKiri();
        String cacheKanan = latestCache.getFotoKanan();
        String cacheLain = latestCache.getFotoLain();
        // Photo paths that are null or "" leave the file fields unchanged, and the other paths
        // become File objects for validation and upload.
        if (cacheDepan != null) {
            if (!cacheDepan.equalsIgnoreCase(""))
                mFotoDepanFile = new File(cacheDepan);
        }
        if (cacheKiri != null) {
            if (!cacheKiri.equalsIgnoreCase(""))
                mFotoKiriFile = new File(cacheKiri);
        }
        if (cacheKanan != null) {
            if (!cacheKanan.equalsIgnoreCase(""))
                mFotoKananFile = new File(cacheKanan);
        }
        if (cacheLain != null) {
            if (!cacheLain.equalsIgnoreCase(""))
                mFotoLainFile = new File(cacheLain);
        }


        SharedPreferences sharedPrefs = getSharedPreferences("SoldaTix", Context.MODE_PRIVATE);
        // Resumes on the last page the user saw, defaulting to page 0. setFragmentState writes
        // this key on every page change.
        mCurrentStack = sharedPrefs.getInt("PHOTO_CONSULTATION_LAST_STATE", 0);

        setFragmentState();
    }

    private void validateForm() {
        String[] prefJawaban;
        String[] prefQuestion;
        int complaintPageIndex;
        // Picks the gender's answers and labels. complaintPageIndex marks the free-text complaint
        // page, which may be left empty.
        if (mUser.getGender().equalsIgnoreCase("L")) {
            prefJawaban = stateJawabanCachePria;
            prefQuestion = stateLabelPertanyaanPria;
            complaintPageIndex = 6;
        } else {
            prefJawaban = stateJawabanCacheWanita;
            prefQuestion = stateLabelPertanyaanWanita;
            complaintPageIndex = 8;
        }
        int i = 0;
        // Stops at the first unanswered page and names it by its 1-based number. For example, an
        // empty women's answer at index 2 shows question 3 with its label. An answer of "N" also
        // counts as unanswered.
        for (String jawaban : prefJawaban) {
            if (i != complaintPageIndex) {
                if (jawaban.equalsIgnoreCase("") || jawaban.equalsIgnoreCase("N")) {
                    Snackbar.make(divRoot, "Harap isi jawaban pertanyaan ke-" + (i + 1) + " \"" + prefQuestion[i] + "\"", Snackbar.LENGTH_SHORT).show();
                    return;
                }
            }
            i++;
        }
        // When the topical allergy answer is "Ada", its drug name must be filled. The same check
        // applies to the oral allergy answer below.
        if (((prefJawaban[4]).equals("Ada") ? "1" : "0").equalsIgnoreCase("1")) {
            if (TextUtils.isEmpty(stateJawabanCatatanCache[0]) || stateJawabanCatatanCache[0].equalsIgnoreCase("")) {
                Snackbar.make(divRoot, "Harap isikan nama obat kulit/oles yang menyebabkan alergi", Snackbar.LENGTH_SHORT).show();
                return;
            }
        }
        if (((prefJawaban[5]).equals("Ada") ? "1" : "0").equalsIgnoreCase("1")) {
            if (TextUtils.isEmpty(stateJawabanCatatanCache[1]) || stateJawabanCatatanCache[1].equalsIgnoreCase("")) {
                Snackbar.make(divRoot, "Harap isikan nama obat minum/oral yang menyebabkan alergi", Snackbar.LENGTH_SHORT).show();
                return;
            }
        }


        // Front, left and right photos are required; the other photo is optional.
        if (mFotoDepanFile == null || mFotoKananFile == null || mFotoKiriFile == null) {
            Snackbar.make(divRoot, "Harap lampirkan foto wajah depan, kiri, dan kanan", Snackbar.LENGTH_SHORT).show();
            return;
        }

        confirmDialog();
    }

    @SuppressLint("RestrictedApi")
    private void confirmDialog() {
        String theInfo = "Kirim konsultasi foto sekarang ?\n\nPastikan data sudah benar untuk mempercepat proses diagnosa oleh tim dokter.";
        if (Config.isContextValid(mContext)) {

            new CustomDialog(
                    mContext,
                    theInfo,
                    "Konfirmasi Konsultasi",
                    "Ya",
                    "Batal",
                    new CustomDialog.ActionListener() {
                        @Override
                        public void onPositiveAction() {
                            submitConsultationUsingVolley();
                        }

                        @Override
                        public void onNegativeAction() {

                        }

                        @Override
                        public void onClose() {

                        }
                    }
            ).showDialog();
        } else {
            androidx.appcompat.app.AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage(theInfo);
            dialog.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    submitConsultationUsingVolley();
                }
            });
            dialog.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert = dialog.create();
            alert.show();
        }
    }

    private void submitConsultationUsingGotev() {

    }

    private void submitConsultationUsingVolley() {
        // A visible overlay means a request is still pending, so a second submit is refused.
        if (divLoadingOverlay.getVisibility() == View.VISIBLE) {
            Snackbar.make(divRoot, "Tunggu proses sebelumnya selesai", Snackbar.LENGTH_SHORT).show();
            return;
        }
        String postUrl = "https://clinic.example/api/v2/consultation/submit";
        Map<String, VolleyMultipartRequest.DataPart> params = new HashMap<>();
        // Parts image1 to image3 carry the front, left and right photos as JPEG bytes read by
        // Config.getFileData. image4 is added only when the other photo was chosen.
        params.put("image1", new VolleyMultipartRequest.DataPart(mFotoDepanFile.getName(), "image/jpeg", Config.getFileData(mFotoDepanFile)));
        params.put("image2", new VolleyMultipartRequest.DataPart(mFotoKiriFile.getName(), "image/jpeg", Config.getFileData(mFotoKiriFile)));
        params.put("image3", new VolleyMultipartRequest.DataPart(mFotoKananFile.getName(), "image/jpeg", Config.getFileData(mFotoKananFile)));
        if (mFotoLainFile != null) params.put("image4", new VolleyMultipartRequest.DataPart(mFotoLainFile.getName(), "image/jpeg", Config.getFileData(mFotoLainFile)));
        HashMap<String, String> paramsVal = new HashMap<>();
        // Form fields start with the login token, followed by answers translated into the values
        // the server reads.
        paramsVal.put("mobile_session", mUser.getLoginToken());
        String[] currentJawaban = mUser.getGender().equalsIgnoreCase("L") ? stateJawabanCachePria : stateJawabanCacheWanita;
        String[][] currentJawabanForm = mUser.getGender().equalsIgnoreCase("L") ? stateJawabanPria : stateJawabanWanita;
        // Maps the skin type answer by its position in the answer table. For example, "Kering"
        // matches index 1 and is sent as "dry". Anything unmatched falls back to "normal".
        paramsVal.put("jenisKulit", (currentJawaban[0]).equals(currentJawabanForm[0][0]) ? "normal" : (currentJawaban[0]).equals(currentJawabanForm[0][1]) ? "dry" : (currentJawaban[0]).equals(currentJawabanForm[0][2]) ? "oily" : (currentJawaban[0]).equals(currentJawabanForm[0][3]) ? "combination" : "normal");
        // Yes/no pages send "1" when the answer equals the page's first choice ("Ada") and "0"
        // otherwise.
        paramsVal.put("jerawat", (currentJawaban[1]).equals(currentJawabanForm[1][0]) ? "1" : "0");
        paramsVal.put("flek", (currentJawaban[2]).equals(currentJawabanForm[2][0]) ? "1" : "0");
        paramsVal.put("riwayatPenyakit", (currentJawaban[3]).equals(currentJawabanForm[3][0]) ? "1" : "0");

        String hasObatOles = ((currentJawaban[4]).equals(currentJawabanForm[4][0])) ? "1" : "0";
        paramsVal.put("alergiObatOles", hasObatOles);
        // The allergy notes are checked again here, and each filled name is also saved to the
        // cache before sending.
        if (hasObatOles.equals("1")) {
            if (TextUtils.isEmpty(stateJawabanCatatanCache[0]) || stateJawabanCatatanCache[0].equalsIgnoreCase("")) {
                Snackbar.make(divRoot, "Harap isikan nama obat yang menyebabkan alergi", Snackbar.LENGTH_SHORT).show();
                return;
            } else {
                paramsVal.put("isiAlergiObatOles", stateJawabanCatatanCache[0]);
                saveChangeToRoomDb("namaObatOles", stateJawabanCatatanCache[0]);
            }
        } else {
            paramsVal.put("isiAlergiObatOles", "");
        }
        String hasObatCair = (currentJawaban[5]).equals(currentJawabanForm[5][0]) ? "1" : "0";
        paramsVal.put("alergiObatCair", hasObatCair);
        if (hasObatCair.equalsIgnoreCase("1")) {
            if (TextUtils.isEmpty(stateJawabanCatatanCache[1]) || stateJawabanCatatanCache[1].equalsIgnoreCase("")) {
                Snackbar.make(divRoot, "Harap isikan nama obat yang menyebabkan alergi", Snackbar.LENGTH_SHORT).show();
                return;
            } else {
                paramsVal.put("isiAlergiObatCair", stateJawabanCatatanCache[1]);
                saveChangeToRoomDb("namaObatCair", stateJawabanCatatanCache[1]);
            }
        } else {
            paramsVal.put("isiAlergiObatCair", "");
        }
        // Women send "normal" when the menstruation answer is "Ya" and "irregular" otherwise. Men
        // always send "normal" here and "not pregnant" below.
        paramsVal.put("khususWanita", !mUser.getGender().equalsIgnoreCase("L") ? (currentJawaban[7]).equals(currentJawabanForm[7][0]) ? "normal" : "irregular" : "normal");
        paramsVal.put("hamil", !mUser.getGender().equalsIgnoreCase("L") ? (currentJawaban[6]).equals(currentJawabanForm[6][0]) ? "pregnant" : "not pregnant" : "not pregnant");

        // The complaint is free text taken from the gender's last question page, men's index 6 or
        // women's index 8.
        paramsVal.put("complaint", mUser.getGender().equalsIgnoreCase("L") ? stateJawabanCachePria[6] : stateJawabanCacheWanita[8]);

        // The overlay is shown just before the request is queued and is hidden again in both the
        // response and error listeners.
        divLoadingOverlay.setVisibility(View.VISIBLE);
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(postUrl, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                divLoadingOverlay.setVisibility(View.GONE);
                try {
                    // The reply body is parsed as JSON. STATUS is compared after trimming and
                    // ignoring case, and MESSAGE feeds the snackbar and the logs.
                    JSONObject jobjResult = new JSONObject(new String(response.data));
                    String strStatus = jobjResult.optString("STATUS");
                    String strMessage = jobjResult.optString("MESSAGE");
                    if (strStatus.trim().equalsIgnoreCase("SUCCESS")) {
                        /*
                        = SEND CONSULTATION TO FB ANALYTICS
                        = */
                        mFbLogger.logEvent(mUser.getUserName() + " berhasil mengirimkan foto konsultasi");
                        JSONObject jsonPayload = jobjResult.optJSONObject("PAYLOAD");

                        // On success the cached answers are cleared and the saved page is reset to
                        // 0, so the next consultation starts fresh.
                        Config.clearPhotoConsultationCachedFromRoomDb(mContext);
                        mCurrentStack = 0;
                        SharedPreferences sharedPrefs = getSharedPreferences("SoldaTix", Context.MODE_PRIVATE);
                        SharedPreferences.Editor sharedEditor = sharedPrefs.edit();
                        sharedEditor.putInt("PHOTO_CONSULTATION_LAST_STATE", mCurrentStack);
                        // commit writes synchronously, so the reset is stored before the dialog
                        // appears.
                        sharedEditor.commit();

                        Snackbar.make(divRoot, "" + jobjResult.optString("MESSAGE"), Snackbar.LENGTH_SHORT).show();
                        // Tells EventBus subscribers to refresh with an "UPDATE_TOKEN" message.
                        EventBus.getDefault().post(new EventBusMessageEvent("UPDATE_TOKEN", 0));

                        View templateLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_after_consultation, null);

                        LinearLayout divClose1 = templateLayout.findViewById(R.id.divClose1);
                        // Closing the success dialog dismisses it and finishes the activity. The
                        // second close control triggers the first so both share this path.
                        divClose1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mShowAfterConsultationDialog.dismiss();
                                finish();
                            }
                        });
                        LinearLayout divClose2 = templateLayout.findViewById(R.id.divClose2);
                        divClose2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                divClose1.performClick();
                            }
                        });
                        TextView tvKonten = templateLayout.findViewById(R.id.tvInfo);
                        String theContent = "Konsultasi foto telah terkirim. Silahkan tunggu resep dari Dokter kami yang akan dikirimkan via email.";
                        tvKonten.setText(Html.fromHtml(theContent));

                        mAfterConsultationDialog = new AlertDialog.Builder(mContext);
                        mAfterConsultationDialog.setView(templateLayout);
                        // The dialog can only be left through the close controls: back presses and
                        // outside touches are disabled on both the builder and the shown dialog.
                        mAfterConsultationDialog.setCancelable(false);
                        mShowAfterConsultationDialog = mAfterConsultationDialog.show();
                        mShowAfterConsultationDialog.setCancelable(false);
                        mShowAfterConsultationDialog.setCanceledOnTouchOutside(false);

                    } else {
                        /*
                        = SEND ERROR CONSULTATION TO FB ANALYTICS && TELEGRAM
                        = */
                        mFbLogger.logEvent(mUser.getUserName() + " gagal mengirimkan foto konsultasi dengan pesan : " + strMessage);
                        Snackbar.make(divRoot, strMessage, Snackbar.LENGTH_SHORT).show();
                        Config.sendTelegram(mContext, "[Photo Consultation Error]\n" + strMessage, mUser.getLoginToken());
                    }
                } catch (JSONException jsone) {
                    jsone.printStackTrace();
                    // A body that is not valid JSON ends in a toast. The overlay was already
                    // hidden above, so the user can try again.
                    Toast.makeText(mContext, "Terjadi kesalahan saat memproses data", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors also hide the overlay so a new submit is allowed.
                divLoadingOverlay.setVisibility(View.GONE);
                Snackbar.make(divRoot, "Terjadi kesalahan pada proses pengiriman konsultasi foto", Snackbar.LENGTH_SHORT).show();
            }
        }, new HashMap<>(), paramsVal, params);
        // Allows 30000 ms per attempt, with Volley's default retry count and backoff multiplier.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is created for each submission.
        Volley.newRequestQueue(mContext).add(multipartRequest);
    }

    public void setFragmentState() {
        // The page label counts the question pages plus the photo page. For men, stack 7 shows
        // "Halaman 8 dari 8"; for women, stack 9 shows "Halaman 10 dari 10".
        tvState.setText("Halaman " + (mCurrentStack + 1) + " dari " + ((mUser.getGender().equalsIgnoreCase("L") ? (stateMenuPilihanPria.length) : (stateMenuPilihanWanita.length)) + 1));
        LoginAwareFragment fragment;
        if (mCurrentStack == (mUser.getGender().equalsIgnoreCase("L") ? (7) : 9)) {
            tvBtnSelanjutnya.setText("SELESAI");
            // The photo page receives the cache flag and the four photo paths in front, right,
            // left, other order, using "" for photos not yet chosen.
            fragment = PhotoConsultationQuestionnairePhotoV2Fragment.newInstance((mIsCached ? "Y" : "N"), (mFotoDepanFile != null ? mFotoDepanFile.getPath() : ""), (mFotoKananFile != null ? mFotoKananFile.getPath() : ""), (mFotoKiriFile != null ? mFotoKiriFile.getPath() : ""), (mFotoLainFile != null ? mFotoLainFile.getPath() : ""));
            PhotoConsultationQuestionnairePhotoV2Fragment photoFragment = (PhotoConsultationQuestionnairePhotoV2Fragment) fragment;
            photoFragment.mListener = this;
        } else {
            tvBtnSelanjutnya.setText("LANJUT");
            String[][] prefJawaban = mUser.getGender().equalsIgnoreCase("L") ? stateJawabanPria : stateJawabanWanita;
            int[][] prefId = mUser.getGender().equalsIgnoreCase("L") ? stateIdPertanyaanPria : stateIdPertanyaanWanita;
            String[] prefPertanyaan = mUser.getGender().equalsIgnoreCase("L") ? stateLabelPertanyaanPria : stateLabelPertanyaanWanita;
            String[] prefCatatan = mUser.getGender().equalsIgnoreCase("L") ? stateLabelCatatanPria : stateLabelCatatanWanita;
            boolean[] prefIsCatatanWrite = mUser.getGender().equalsIgnoreCase("L") ? stateIsCatatanPria : stateIsCatatanWanita;
            int[] prefCountJawaban = mUser.getGender().equalsIgnoreCase("L") ? stateCountJawabanPria : stateCountJawabanWanita;
            String[] prefKeyJawaban = mUser.getGender().equalsIgnoreCase("L") ? stateJawabanCachePria : stateJawabanCacheWanita;
            // A question page receives only its own slice of each table: answers, IDs, label, note
            // prompt, note flag, answer count, current answer and the saved note from
            // getCacheCatatan.
            fragment = PhotoConsultationQuestionnaireV2Fragment.newInstance(mCurrentStack, prefJawaban[mCurrentStack], prefId[mCurrentStack], prefPertanyaan[mCurrentStack], prefCatatan[mCurrentStack], prefIsCatatanWrite[mCurrentStack], prefCountJawaban[mCurrentStack], prefKeyJawaban[mCurrentStack], getCacheCatatan(mCurrentStack));
            PhotoConsultationQuestionnaireV2Fragment questionnaireFragment = (PhotoConsultationQuestionnaireV2Fragment) fragment;
            questionnaireFragment.mListener = this;
        }

        // The page index is persisted before the swap so setupSession can return to this page
        // after the activity is recreated.
        SharedPreferences sharedPrefs = getSharedPreferences("SoldaTix", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedEditor = sharedPrefs.edit();
        sharedEditor.putInt("PHOTO_CONSULTATION_LAST_STATE", mCurrentStack);
        sharedEditor.commit();
        // Replaces whatever page fragment is in the container with the new one.
        getSupportFragmentManager().beginTransaction().replace(divContainer.getId(), fragment).commit();
    }

    private String getCacheCatatan(int prefIndex) {
        // Returns the stored free text for a page: the two drug notes on pages 4 and 5, the men's
        // complaint on page 6, and the women's complaint on page 8. Any other page gets "".
        if (prefIndex == 4) {
            return stateJawabanCatatanCache[0];
        } else if (prefIndex == 5) {
            return stateJawabanCatatanCache[1];
        } else if (prefIndex == 6) {
            return mUser.getGender().equalsIgnoreCase("L") ? stateJawabanCachePria[6] : "";
        } else if (prefIndex == 8) {
            return stateJawabanCacheWanita[8];
        } else {
            return "";
        }
    }

    @Override
    public void onJawabanChangeListener(int prefIndex, int jawabanId) {
        // Runs on the disk executor and scans the page's ID row for the selected ID. For example,
        // page 1 with ID 2 matches position 1, so the answer becomes "Tidak Ada" and is written to
        // the "jerawat" column.
        AppExecutors.getInstance().diskIO().execute(() -> {
            int prefKey = 0;
            int prefValue = 0;
            if (mUser.getGender().equalsIgnoreCase("L")) {
                for (prefValue = 0; prefValue < stateIdPertanyaanPria[prefIndex].length; prefValue++) {
                    if (stateIdPertanyaanPria[prefIndex][prefValue] == jawabanId) {
                        // When no ID matches, the in-memory answer is left unchanged and prefKey
                        // stays 0, so the first answer text is what gets written to the cache.
                        prefKey = prefValue;
                        stateJawabanCachePria[prefIndex] = stateJawabanPria[prefIndex][prefKey];
                    }
                }
                saveChangeToRoomDb(stateMenuPilihanPria[prefIndex], stateJawabanPria[prefIndex][prefKey]);
            }
            if (mUser.getGender().equalsIgnoreCase("P")) {
                for (prefValue = 0; prefValue < stateIdPertanyaanWanita[prefIndex].length; prefValue++) {
                    if (stateIdPertanyaanWanita[prefIndex][prefValue] == jawabanId) {
                        prefKey = prefValue;
                        stateJawabanCacheWanita[prefIndex] = stateJawabanWanita[prefIndex][prefKey];
                    }
                }
                saveChangeToRoomDb(stateMenuPilihanWanita[prefIndex], stateJawabanWanita[prefIndex][prefKey]);
            }
        });
    }

    @Override
    public void onCatatanWriteListener(int prefIndex, String prefValue) {
        Log.d("HBB", "onCatatanWriteListener: position : " + prefIndex + " | " + prefValue);
        // Routes a note by page. Pages 4 and 5 store the drug names in the shared note array, page
        // 6 stores the complaint for men only, and page 8 stores the women's complaint.
        if (prefIndex == 4) {
            stateJawabanCatatanCache[0] = prefValue;
            saveChangeToRoomDb("namaObatOles", prefValue);
        } else if (prefIndex == 5) {
            stateJawabanCatatanCache[1] = prefValue;
            saveChangeToRoomDb("namaObatCair", prefValue);
        } else if (prefIndex == 6) {
            if (mUser.getGender().equalsIgnoreCase("L")) {
                stateJawabanCachePria[6] = prefValue;
                saveChangeToRoomDb("keluhan", prefValue);
            }
        } else if (prefIndex == 8) {
            stateJawabanCacheWanita[8] = prefValue;
            saveChangeToRoomDb("keluhan", prefValue);
        }
    }

    @Override
    public void onCatatanRemoveListener(int prefIndex) {
        // Mirrors onCatatanWriteListener, clearing the same slot and column with "".
        if (prefIndex == 4) {
            stateJawabanCatatanCache[0] = "";
            saveChangeToRoomDb("namaObatOles", "");
        } else if (prefIndex == 5) {
            stateJawabanCatatanCache[1] = "";
            saveChangeToRoomDb("namaObatCair", "");
        } else if (prefIndex == 6) {
            if (mUser.getGender().equalsIgnoreCase("L")) {
                stateJawabanCachePria[6] = "";
                saveChangeToRoomDb("keluhan", "");
            }
        } else if (prefIndex == 8) {
            stateJawabanCacheWanita[8] = "";
            saveChangeToRoomDb("keluhan", "");
        }
    }

    @Override
    public void onDepanSelected(File theFile) {
        // Each photo callback keeps the File for upload and stores its path so setupSession can
        // restore it on the next resume.
        mFotoDepanFile = theFile;
        saveChangeToRoomDb("fotoDepan", theFile.getPath());
    }

    @Override
    public void onKananSelected(File theFile) {
        mFotoKananFile = theFile;
        saveChangeToRoomDb("fotoKanan", theFile.getPath());
    }

    @Override
    public void onKiriSelected(File theFile) {
        mFotoKiriFile = theFile;
        saveChangeToRoomDb("fotoKiri", theFile.getPath());
    }

    @Override
    public void onLainSelected(File theFile) {
        mFotoLainFile = theFile;
        saveChangeToRoomDb("fotoLain", theFile.getPath());
    }

    private void saveChangeToRoomDb(final String theField, final String theValue) {
        AppExecutors.getInstance().diskIO().execute(() -> {
            // Updates the given column on every row of the cache table. The value is bound as a
            // parameter, but the column name is spliced into the statement text, so callers pass
            // only the fixed column names used in this class.
            SimpleSQLiteQuery sql = new SimpleSQLiteQuery("UPDATE photo_consultation_cache SET " + theField + " = ?", new String[]{theValue});
            mRoomDb.photoConsultationCacheDao().updateCache(sql);
        });
    }
}
