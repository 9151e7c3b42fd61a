/*
 * Runs one chat consultation screen: it loads the consultation identified by the CHAT_REQUEST_ID
 * extra, shows its messages, and lets the user send text or one attachment until the consultation
 * ends. getActiveChatRequest is the entry point from onCreate, onResume and pull-to-refresh. When
 * the server reports the chat as active, it attaches two Firebase listeners, starts a one-minute
 * polling timer, and then loads the message history. New messages arrive through
 * getUnsentMessagesForUser and are flagged as read one by one. Every screen, network and Firebase
 * callback shares mList, mIsExpired and the attachment fields. The end of a chat, whether from the
 * time-left node or the finish dialog, goes through handleFinishChat.
 */
package com.soldatix.affandi.application.consultation.chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.component.adapter.ChatV2Adapter;
import com.soldatix.affandi.component.model.ChatModel;
import com.soldatix.affandi.component.ui.AttachPopup;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.FileUtils;
import com.soldatix.affandi.helper.LoginAwareAppCompatActivity;
import com.soldatix.affandi.helper.VolleyMultipartRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

/**
 * mUser, which supplies the login token for every endpoint, is inherited from
 * LoginAwareAppCompatActivity rather than declared here.
 */
public class ChatV2Activity extends LoginAwareAppCompatActivity {
    /**
     * Passed as the log tag to Config.isPermissionsGranted in onResume.
     */
    private final String CLASS_TAG = "[ChatV2Activity] ";
    /**
     * Inside the anonymous listeners below, this would refer to the listener, so these two fields
     * keep a handle on the activity for toasts, Glide and the attach popup.
     */
    private final Context mContext = this;
    private final AppCompatActivity mActivity = this;

    private static final int REQUEST_REQUIRED_PERMISSIONS = 99;

    private LinearLayout divRootView, divClose;
    private FrameLayout divLoadingOverlay;
    private EditText etChatBox;
    private RecyclerView rv;
    /**
     * Messages in display order. Every append is followed by notifyItemInserted for the new last
     * index, and isChatMessageAlreadyExists scans it to skip messages that were already added.
     */
    private ArrayList<ChatModel> mList = new ArrayList<>();
    private TextView tvTimer, tvFileName, tvFileSize;
    private ImageView ivTimer, ivImageFile, ivTerhubungDenganDokter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ConstraintLayout divTypingLayout;
    private RelativeLayout divFilePreview;
    private ProgressBar pbSend;
    private ImageView ivSend;
    private String mChatRequestId;
    private TextView tvTerhubungDenganDokter;
    /**
     * An empty mFilePath means no attachment is chosen. SendChatActionListener checks it to pick
     * multipart or plain sending, and a successful attachment send or the remove button resets
     * both fields to empty.
     */
    private String mFilePath = "", mFileMIMEType = "";
    private final boolean mDebugMode;
    /**
     * Read from shared preferences in onCreate and used as the base of both Firebase references
     * built in getActiveChatRequest.
     */
    private String mFirebaseUrl = "";
    private ChatV2Adapter mAdapter;
    private int mTimerCounter = 0;
    /**
     * Non-null only while the one-minute checker runs. stopChatEndCheckerTimer nulls it, so a null
     * check is enough to tell whether polling is active.
     */
    private Timer mChatEndCheckerTimer;
    /**
     * Each reference is paired with the listener field on the next line. cleanUpResources removes
     * a listener only when both halves of its pair are set.
     */
    private Firebase mTimeLeftChatFirebase, mChatRefreshTokenFirebase;
    private ValueEventListener mTimeLeftChatListener, mChatRefreshTokenListener;
    /**
     * Set by finishChat. The dialog's close, cancel and OK handlers all dismiss through this
     * field, so it must be assigned before any of them can run.
     */
    private AlertDialog mShowConfirmDialog;
    /**
     * Created lazily by getRequestQueue and torn down in onDestroy. Access is synchronized because
     * the checker timer reaches it from its own thread.
     */
    private RequestQueue mSharedRequestQueue;

    /**
     * Starts as true, is replaced by the IS_EXPIRED extra in onCreate, then by the server's
     * FLAG_EXPIRED, and is set to true again by handleFinishChat. Both send methods return at once
     * while it is true.
     */
    private Boolean mIsExpired = true;
    /**
     * Uptime of the most recent handleFinishChat call, skipped calls included. It starts at 0, so
     * the first call passes once the device has been up longer than MIN_INTERVAL.
     */
    private long mLastCalledTime;
    /**
     * Debounce window for handleFinishChat, in milliseconds.
     */
    private static final long MIN_INTERVAL = 5000;

    /**
     * mDebugMode is final, so this constructor is the only place it gets a value.
     */
    public ChatV2Activity() {
        this.mDebugMode = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pads the content root by the system-bar insets so the toolbar and input row are not
        // drawn under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (view, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        setContentView(R.layout.activity_chat_v2);

        divRootView = findViewById(R.id.root);
        divLoadingOverlay = findViewById(R.id.divLoadingOverlay);

        // The Firebase client needs the Android context before any Firebase reference is created
        // in getActiveChatRequest.
        Firebase.setAndroidContext(this);

        SharedPreferences sharedPreferences = getSharedPreferences("SoldaTix", MODE_PRIVATE);

        // Check for request ID
        mChatRequestId = Objects.requireNonNull(getIntent().getExtras()).getString("CHAT_REQUEST_ID", "");
        // An empty id shows a toast and calls finish(). finish() does not return from onCreate, so
        // the rest of the setup still runs for this instance.
        if (mChatRequestId.equalsIgnoreCase(""))
        {
            Toast.makeText(mContext, "Parameter tidak lengkap", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Defaults to true, so a caller that omits the extra gets the read-only layout until the
        // server says otherwise.
        mIsExpired = getIntent().getExtras().getBoolean("IS_EXPIRED", true);

        // Init views
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enables the up arrow, whose android.R.id.home click is handled in onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        tvTimer = toolbar.findViewById(R.id.tvTimer);
        ivTimer = toolbar.findViewById(R.id.ivTimer);

        etChatBox = findViewById(R.id.etChatBox);
        divTypingLayout = findViewById(R.id.divTypingLayout);
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);

        // Init close button
        divClose = findViewById(R.id.divClose);
        // The close button asks for confirmation through finishChat instead of ending the chat
        // directly.
        divClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishChat();
            }
        });

        ivImageFile = findViewById(R.id.ivImageFile);

        // Init file preview layout
        divFilePreview = findViewById(R.id.filePreview);
        // Lets the user open the attached file locally before sending. FileUtils.openFile
        // failures, such as an unsupported type, surface as a toast.
        divFilePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!mFilePath.isEmpty()) {
                        // Open from local
                        File file = new File(mFilePath);
                        FileUtils fileUtils = new FileUtils(mContext);
                        fileUtils.openFile(file);
                    }
                } catch (Exception e) {
                    Toast.makeText(mContext, "Format file tidak didukung", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });

        // Init remove attached file button
        ImageView ivRemoveFile = findViewById(R.id.ivRemoveFile);
        // Drops the pending attachment, so the next send goes through the text-only path.
        ivRemoveFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFilePath = "";
                mFileMIMEType = "";
                divFilePreview.setVisibility(View.GONE);
            }
        });

        tvFileName = findViewById(R.id.tvFileName);
        tvFileSize = findViewById(R.id.tvFileSize);

        // Init attach file button
        ImageView ivAttach = findViewById(R.id.ivAttach);
        // The popup starts a gallery, camera or PDF pick, and the result comes back through
        // onActivityResult with the AttachPopup request codes.
        ivAttach.setOnClickListener(new AttachFileToChatActionListener());

        pbSend = findViewById(R.id.pbSend);
        pbSend.setVisibility(View.GONE);

        // Init send button
        ivSend = findViewById(R.id.ivSend);
        // The send button chooses between the attachment and text paths based on mFilePath.
        ivSend.setOnClickListener(new SendChatActionListener());

        ivTerhubungDenganDokter = findViewById(R.id.ivTerhubungDenganDokter);
        tvTerhubungDenganDokter = findViewById(R.id.tvTerhubungDenganDokter);

        // Init adapter
        mAdapter = new ChatV2Adapter(this, mList);

        // Init recycler view
        rv = findViewById(R.id.rv);
        // The recycler's own size is independent of its content, and the list only grows through
        // notifyItemInserted.
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mAdapter);

        // Init back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Init firebase
        mFirebaseUrl = sharedPreferences.getString("FIREBASE_URL", "");
        // A stored URL containing "firebase" is taken as the sign that the user is logged in. Any
        // other value, including the empty default, sends the user to MainV2Activity and closes
        // this screen.
        if (mFirebaseUrl.contains("firebase"))
        {
            // Pull-to-refresh reruns the whole load, and duplicate checks keep the messages
            // already shown from being added twice.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getActiveChatRequest();
                }
            });

            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                }
            });

            // Get all chat messages
            getActiveChatRequest();
        }
        else
        {
            Toast.makeText(this, "Maaf, untuk akses modul ini, Anda harus login terlebih dahulu", Toast.LENGTH_SHORT).show();
            // Opens the main screen first and then closes this one, so the user is not left on an
            // empty back stack entry.
            startActivity(new Intent(mContext, MainV2Activity.class));
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Stops polling while the screen is hidden. The Firebase listeners stay attached until
        // cleanUpResources runs.
        stopChatEndCheckerTimer();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On a fresh start with IS_EXPIRED false, onCreate and this branch both call
        // getActiveChatRequest. The second load is absorbed by cleanUpResources and by the
        // duplicate-id check on messages.
        if (!mIsExpired) {
            // Check permissions
            if (!Config.isPermissionsGranted(mContext, "", CLASS_TAG)) {
                // finishAndRemoveTask closes the whole task when the required permissions are
                // missing.
                Toast.makeText(mContext, "Harap berikan akses ke perangkat di halaman depan aplikasi", Toast.LENGTH_SHORT).show();
                finishAndRemoveTask();
            }

            tvTimer.setVisibility(View.VISIBLE);
            ivTimer.setVisibility(View.VISIBLE);
            // Reloading here restarts the checker timer that onPause stopped, because the active
            // branch of the load calls startChatEndCheckerTimer.
            getActiveChatRequest();
        } else {
            // Just disabled timer if the chat is expired
            tvTimer.setVisibility(View.GONE);
            ivTimer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches Firebase listeners and stops the timer before the queue goes away, so no
        // callback tries to enqueue on a stopped queue.
        cleanUpResources();

        // Takes the same monitor as getRequestQueue, so the timer thread cannot create or use the
        // queue while it is being cancelled and cleared.
        synchronized (this) {
            if (null != mSharedRequestQueue) {
                // Cancelling every pending request means Volley will not deliver their responses
                // to views of a destroyed activity.
                mSharedRequestQueue.cancelAll(request -> true);
                mSharedRequestQueue.stop();
                mSharedRequestQueue = null;
            }
        }

        super.onDestroy();
    }

    /**
     * Returns the single request queue used by every call in this screen.
     */
    private synchronized RequestQueue getRequestQueue() {
        // The first caller creates the queue. After onDestroy clears it, a later caller would
        // create a new one.
        if (null == mSharedRequestQueue) {
            mSharedRequestQueue = Volley.newRequestQueue(mContext);
        }
        return mSharedRequestQueue;
    }

    private void cleanUpResources() {
        // Either pair may be unset, for example when the chat was already expired at load time, so
        // each removal is guarded separately.
        if (null != mTimeLeftChatFirebase && null != mTimeLeftChatListener)
        {
            mTimeLeftChatFirebase.removeEventListener(mTimeLeftChatListener);
        }

        if (null != mChatRefreshTokenFirebase && null != mChatRefreshTokenListener)
        {
            mChatRefreshTokenFirebase.removeEventListener(mChatRefreshTokenListener);
        }

        // Remove end checker timer
        stopChatEndCheckerTimer();
    }

    /**
     * Reacts to the chat node under the request id. Its timeLeft child, a string of minutes,
     * drives the toolbar label, the warning and the automatic end.
     */
    private ValueEventListener listenerTimeLeftChatFirebase() {
        return new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String timeLeft = dataSnapshot.child("timeLeft").getValue(String.class);
                tvTimer.setText("Sisa " + timeLeft + " menit");

                // Worked cases: "2" or "1" warns with a toast and vibration, "0" or "-1" ends the
                // chat through handleFinishChat(true), and "5" only updates the label. Each
                // Firebase update repeats the warning while the value stays in 1..2.
                if (null != timeLeft && Integer.parseInt(timeLeft) <= 2
                    && Integer.parseInt(timeLeft) > 0)
                {
                    notifyTimeLeft(timeLeft);
                }
                else if (null != timeLeft && Integer.parseInt(timeLeft) <= 0)
                {
                    handleFinishChat(true);
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        };
    }

    /**
     * Any change under the refresh_token node for this request is taken as a signal that new
     * messages exist. The snapshot content itself is ignored.
     */
    private ValueEventListener listenerChatRefreshTokenFirebase() {
        return new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Fetches only unseen messages. The duplicate-id check stops a burst of signals
                // from adding the same message twice.
                getUnsentMessagesForUser();
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        };
    }

    /**
     * Shows the full-screen overlay, asks the server whether this consultation is active, and sets
     * up live updates or the read-only mode from the answer.
     */
    private void getActiveChatRequest()
    {
        divLoadingOverlay.setVisibility(View.VISIBLE);

        // Request
        String encodedRequestId = Config.md5(mChatRequestId);
        // The request id goes through Config.md5 before entering the path, and the login token is
        // the last segment. The other chat endpoints follow the same pattern.
        String activeChatEndpoint = "https://clinic-app.example/api/v2/clinic/chat/data/active/" + encodedRequestId + "/" + mUser.getLoginToken();
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                divLoadingOverlay.setVisibility(View.GONE);
                try {
                    // Init
                    JSONObject apiResponseJsonObject = new JSONObject(response);
                    String status = apiResponseJsonObject.optString("STATUS", "");
                    String message = apiResponseJsonObject.optString("MESSAGE", "");

                    // Parse
                    if (status.equalsIgnoreCase("SUCCESS"))
                    {
                        JSONObject dataPayload = apiResponseJsonObject.optJSONObject("PAYLOAD");
                        if (null != dataPayload)
                        {
                            // Only the exact value Y, in any case, marks the chat as expired. A
                            // missing flag reads as an empty string and counts as active.
                            if (dataPayload.optString("FLAG_EXPIRED").equalsIgnoreCase("Y"))
                            {
                                mIsExpired = true;
                                divTypingLayout.setVisibility(View.GONE);
                                divClose.setVisibility(View.GONE);
                            }
                            else
                            {
                                // Listeners from an earlier load are detached before new
                                // references are built, so a reload never leaves two listeners on
                                // the same node.
                                mIsExpired = false;

                                // Detach any listeners attached by an earlier load
                                cleanUpResources();

                                // Refresh token
                                mChatRefreshTokenListener = listenerChatRefreshTokenFirebase();
                                // The refresh-token node is keyed by an underscore followed by the
                                // raw request id, while the time-left node below uses the raw id
                                // directly.
                                mChatRefreshTokenFirebase = new Firebase(mFirebaseUrl + "/chats/refresh_token/_" + mChatRequestId);
                                mChatRefreshTokenFirebase.addValueEventListener(mChatRefreshTokenListener);

                                // Main time progress
                                mTimeLeftChatListener = listenerTimeLeftChatFirebase();
                                // Attaching a value listener also delivers the current value right
                                // away, so the timer label and any expiry handling run as soon as
                                // the listener attaches.
                                mTimeLeftChatFirebase = new Firebase(mFirebaseUrl + "/chats/" + mChatRequestId);
                                mTimeLeftChatFirebase.addValueEventListener(mTimeLeftChatListener);

                                // Set display information
                                String fullName = dataPayload.optString("full_name");
                                tvTerhubungDenganDokter.setText(fullName);

                                String pictureURL = dataPayload.optString("picture");
                                // Values of five characters or fewer are treated as no picture.
                                // For example, an empty string or the four-letter text null leaves
                                // the default image in place.
                                if (pictureURL.length() > 5)
                                {
                                    Glide.with(mContext).load(Config.resolveImageUrl(pictureURL)).into(ivTerhubungDenganDokter);
                                }

                                // Starts or restarts the one-minute checker.
                                // startChatEndCheckerTimer stops any running one first.
                                startChatEndCheckerTimer();
                            }

                            // Runs for both branches, so the input, close button and timer views
                            // always match mIsExpired after the load.
                            setChatUIOnExpiredStatus();
                            getChatsByRequestId();
                        }
                        else
                        {
                            Toast.makeText(mContext, "Terjadi kesalahan internal", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        // A non-success status closes the screen after showing the server's
                        // message.
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toaster.toast("Respon tidak sesuai");
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                divLoadingOverlay.setVisibility(View.GONE);
                // The refresh spinner is cleared here only on failure. On success,
                // getChatsByRequestId clears it when its own response arrives.
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(mContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
            }
        };
        StringRequest stringRequest = new StringRequest(Request.Method.GET, activeChatEndpoint, listener, errorListener);
        // 30-second timeout with one retry. The same policy is used for every request in this
        // screen.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        RequestQueue mRequestQueue = getRequestQueue();
        mRequestQueue.add(stringRequest);
    }

    private void setChatUIOnExpiredStatus() {
        if (mIsExpired)
        {
            divTypingLayout.setVisibility(View.GONE);
            divClose.setVisibility(View.GONE);
            tvTimer.setVisibility(View.GONE);
            ivTimer.setVisibility(View.GONE);
        }
        else
        {
            divTypingLayout.setVisibility(View.VISIBLE);
            divClose.setVisibility(View.VISIBLE);
            tvTimer.setVisibility(View.VISIBLE);
            ivTimer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Polls the time-left endpoint at once and then every 60 seconds on the Timer's background
     * thread, until stopChatEndCheckerTimer cancels it.
     */
    private void startChatEndCheckerTimer() {
        // Never keep more than one checker timer running
        stopChatEndCheckerTimer();

        mChatEndCheckerTimer = new Timer();
        // The task runs off the main thread, but Volley delivers the listener callbacks below on
        // the main thread, so they can touch views.
        mChatEndCheckerTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Request
                String encodedRequestId = Config.md5(mChatRequestId);
                String timeLeftEndpoint = "https://clinic-app.example/api/v2/clinic/chat/time-left/" + encodedRequestId + "/" + mUser.getLoginToken();
                Response.Listener<String> listener = new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Init
                            JSONObject apiResponseJsonObject = new JSONObject(response);
                            String status = apiResponseJsonObject.optString("STATUS", "");
                            String message = apiResponseJsonObject.optString("MESSAGE", "");

                            // Parse
                            if (status.equalsIgnoreCase("SUCCESS"))
                            {
                                String timeLeftStr = apiResponseJsonObject.optString("PAYLOAD");

                                // Any remaining time other than "0" or an empty payload triggers a
                                // fetch of new messages. This way messages arrive at least once a
                                // minute even without a Firebase refresh signal. Reaching zero is
                                // not handled here; the Firebase time-left listener ends the chat.
                                if (!timeLeftStr.equalsIgnoreCase("0") && !timeLeftStr.equalsIgnoreCase(""))
                                {
                                    // Get unsent messages (refreshed)
                                    getUnsentMessagesForUser();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toaster.toast("Respon tidak sesuai");
                        }
                    }
                };
                Response.ErrorListener errorListener = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Polling failures are only logged, so a flaky network produces no toast
                        // every minute.
                        error.printStackTrace();
                    }
                };
                StringRequest stringRequest = new StringRequest(Request.Method.GET, timeLeftEndpoint, listener, errorListener);
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
                RequestQueue mRequestQueue = getRequestQueue();
                mRequestQueue.add(stringRequest);
            }
        }, 0, 60000);
    }

    /**
     * cancel plus purge drops the scheduled task, and nulling the field lets the next start create
     * a new Timer, since a cancelled Timer cannot schedule again.
     */
    private void stopChatEndCheckerTimer() {
        if (null != mChatEndCheckerTimer) {
            mChatEndCheckerTimer.cancel();
            mChatEndCheckerTimer.purge();
            mChatEndCheckerTimer = null;
        }
    }

    /**
     * Loads the full history of this consultation and appends only messages whose C_ID is not
     * already in mList. Reloads and refreshes therefore add only what is missing.
     */
    private void getChatsByRequestId() {
        swipeRefreshLayout.setRefreshing(true);

        String endpoint = "https://clinic-app.example/api/v2/clinic/chat/get/request/" + Config.md5(mChatRequestId) + "/" + mUser.getLoginToken();

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    swipeRefreshLayout.setRefreshing(false);

                    JSONObject apiResponseJsonObject = new JSONObject(response);
                    String status = apiResponseJsonObject.optString("STATUS");
                    String message = apiResponseJsonObject.optString("MESSAGE");

                    if (status.trim().equalsIgnoreCase("SUCCESS"))
                    {
                        JSONArray jsonArray = apiResponseJsonObject.optJSONArray("PAYLOAD");
                        if (null == jsonArray)
                        {
                            Toast.makeText(mContext, "Terjadi gangguan pada server/jaringan", Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject dataModel = jsonArray.optJSONObject(i);

                                ChatModel chatModel = new ChatModel();

                                // The C_ID check keeps history that overlaps messages already
                                // received or sent from appearing twice. Server order is kept for
                                // the new ones.
                                if (!isChatMessageAlreadyExists(dataModel.optString("C_ID"))) {
                                    chatModel.setC_ID(dataModel.optString("C_ID"));
                                    chatModel.setCR_ID(dataModel.optString("CR_ID"));
                                    chatModel.setC_MESSAGE(dataModel.optString("C_MESSAGE"));
                                    chatModel.setC_DATE(dataModel.optString("C_DATE"));
                                    chatModel.setC_SENDER_U_ID(dataModel.optString("C_SENDER_U_ID"));
                                    chatModel.setC_RECIPIENT_U_ID(dataModel.optString("C_RECIPIENT_U_ID"));
                                    chatModel.setC_FILE_PATH(dataModel.optString("C_FILE_PATH"));
                                    chatModel.setC_VIDEO_PATH(dataModel.optString("C_VIDEO_PATH"));
                                    chatModel.setC_FLAG_FETCH_STATUS_APP(dataModel.optString("C_FLAG_FETCH_STATUS_APP"));
                                    chatModel.setFROM_PATIENT(dataModel.optString("FROM_PATIENT"));
                                    chatModel.setC_IMG_PATH(dataModel.optString("C_IMG_PATH"));

                                    // Additional
                                    chatModel.setPicture(dataModel.optString("picture"));
                                    chatModel.setFullName(dataModel.optString("full_name"));

                                    // notifyItemInserted is called once per added row, so the
                                    // adapter animates only the new tail instead of rebinding the
                                    // list.
                                    mList.add(chatModel);
                                    mAdapter.notifyItemInserted(mList.size() - 1);
                                }
                            }

                            // Scrolls to the newest message after the batch. An empty history
                            // leaves the list untouched, avoiding a scroll to index -1.
                            if (!mList.isEmpty()) {
                                // smooth-scroll to the end of the List collection
                                rv.smoothScrollToPosition(mList.size() - 1);
                            }

                            // Reset the box of an ended chat only, so a reload keeps the draft
                            // of an active one.
                            if (mIsExpired) etChatBox.setText("");
                        }
                    }
                    else
                    {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "Terjadi kesalahan dalam memproses data", Toast.LENGTH_SHORT).show();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);

                error.printStackTrace();

                Toast.makeText(mContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
            }
        };
        StringRequest stringRequest = new StringRequest(Request.Method.GET, endpoint, listener, errorListener);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        RequestQueue mRequestQueue = getRequestQueue();
        mRequestQueue.add(stringRequest);
    }

    /**
     * Linear scan with a case-insensitive match on C_ID. Loading m messages into a list of n costs
     * about n times m comparisons.
     */
    private boolean isChatMessageAlreadyExists(String chatId) {
        boolean idExists = false;

        for (int i = 0; i < mList.size(); i++) {
            ChatModel chat = mList.get(i);
            if (chat.getC_ID().equalsIgnoreCase(chatId)) {
                idExists = true;
                break;
            }
        }

        return idExists;
    }

    /**
     * Fetches messages the server has not yet delivered to this user and appends the ones not
     * already shown. It is triggered by the Firebase refresh signal and by the minute checker.
     */
    private void getUnsentMessagesForUser()
    {
        String endpoint = "https://clinic-app.example/api/v2/clinic/chat/get/new/" + Config.md5(mChatRequestId) + "/" + mUser.getLoginToken();

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    swipeRefreshLayout.setRefreshing(false);

                    JSONObject apiResponseJsonObject = new JSONObject(response);
                    String status = apiResponseJsonObject.optString("STATUS");
                    String message = apiResponseJsonObject.optString("MESSAGE");

                    if (status.trim().equalsIgnoreCase("SUCCESS"))
                    {
                        JSONArray jsonArray = apiResponseJsonObject.optJSONArray("PAYLOAD");
                        // A missing PAYLOAD array is a normal "nothing new" answer here, so unlike
                        // the history load it shows no toast. A non-success status is also
                        // ignored.
                        if (null == jsonArray)
                        {
                            // Do nothing
                        }
                        else
                        {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject dataModel = jsonArray.optJSONObject(i);

                                if (!isChatMessageAlreadyExists(dataModel.optString("C_ID"))) {
                                    ChatModel chatModel = new ChatModel();
                                    chatModel.setC_ID(dataModel.optString("C_ID"));
                                    chatModel.setCR_ID(dataModel.optString("CR_ID"));
                                    chatModel.setC_MESSAGE(dataModel.optString("C_MESSAGE"));
                                    chatModel.setC_DATE(dataModel.optString("C_DATE"));
                                    chatModel.setC_SENDER_U_ID(dataModel.optString("C_SENDER_U_ID"));
                                    chatModel.setC_RECIPIENT_U_ID(dataModel.optString("C_RECIPIENT_U_ID"));
                                    chatModel.setC_FILE_PATH(dataModel.optString("C_FILE_PATH"));
                                    chatModel.setC_VIDEO_PATH(dataModel.optString("C_VIDEO_PATH"));
                                    chatModel.setC_FLAG_FETCH_STATUS_APP(dataModel.optString("C_FLAG_FETCH_STATUS_APP"));
                                    chatModel.setFROM_PATIENT(dataModel.optString("FROM_PATIENT"));
                                    chatModel.setC_IMG_PATH(dataModel.optString("C_IMG_PATH"));

                                    // Additional
                                    chatModel.setPicture(dataModel.optString("picture"));
                                    chatModel.setFullName(dataModel.optString("full_name"));

                                    mList.add(chatModel);
                                    mAdapter.notifyItemInserted(mList.size() - 1);

                                    // Each newly added message is flagged as read with its own
                                    // request, so three new messages mean three flag calls.
                                    flagReadMessage("" + chatModel.getC_ID());
                                }
                            }

                            if (!mList.isEmpty()) {
                                // smooth-scroll to the end of the List collection
                                rv.smoothScrollToPosition(mList.size() - 1);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "Terjadi kesalahan dalam memproses data", Toast.LENGTH_SHORT).show();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);

                error.printStackTrace();

                Toast.makeText(mContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
            }
        };
        StringRequest stringRequest = new StringRequest(Request.Method.GET, endpoint, listener, errorListener);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        RequestQueue mRequestQueue = getRequestQueue();
        mRequestQueue.add(stringRequest);
    }

    /**
     * Used when receiving new messages
     */
    private void flagReadMessage(final String chatId)
    {
        // Unlike the other endpoints, this path hashes the message id, not the request id.
        String endpoint = "https://clinic-app.example/api/v2/clinic/chat/flag/" + Config.md5(chatId) + "/" + mUser.getLoginToken();

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject apiResponseJsonObject = new JSONObject(response);
                    String status = apiResponseJsonObject.optString("STATUS", "");

                    // A successful flag needs no UI change. Only a malformed response or a network
                    // error shows a toast.
                    if (status.trim().equalsIgnoreCase("SUCCESS"))
                    {
                        // Do nothing here
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "Terjadi kesalahan dalam memproses data", Toast.LENGTH_SHORT).show();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Toast.makeText(mContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
            }
        };
        StringRequest stringRequest = new StringRequest(Request.Method.GET, endpoint, listener, errorListener);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        RequestQueue mRequestQueue = getRequestQueue();
        mRequestQueue.add(stringRequest);
    }

    /**
     * Ends the chat on this device: it blocks sending, stops polling, vibrates, hides the input
     * and close views, and detaches Firebase. With true, it also replaces this screen with
     * ChatFinishedV2Activity.
     */
    private void handleFinishChat(boolean proceedToFinishActivity) {
        // Check if not called in less than 5 seconds
        long now = SystemClock.uptimeMillis();
        // Example: calls at uptime 100000 and 103000 give an elapsed time of 3000, which is at
        // most 5000, so the second call returns. Because the time is updated before the check, a
        // third call at 107000 is also skipped, since it comes 4000 after the second.
        long elapsedTime = now - mLastCalledTime;

        // Update the last called time
        mLastCalledTime = now;

        if (elapsedTime <= MIN_INTERVAL) {
            return;
        }

        // Set first, so both send methods refuse new messages even if a response arrives during
        // the rest of the teardown.
        mIsExpired = true;

        // Remove timer
        stopChatEndCheckerTimer();

        // Notify action through vibrate
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // A single 500 ms vibration at the default amplitude marks the end.
        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));

        // Remove typing layout
        divTypingLayout.setVisibility(View.GONE);
        // Hide close button
        divClose.setVisibility(View.GONE);
        // Stop refreshing layout
        swipeRefreshLayout.setRefreshing(false);

        // Clean up resources
        cleanUpResources();

        // finish() comes before startActivity. The finished screen still opens, and this activity
        // does not stay on the back stack.
        if (proceedToFinishActivity) {
            finish();

            Intent intent = new Intent(mContext, ChatFinishedV2Activity.class);
            intent.putExtra("CHAT_REQUEST_ID", mChatRequestId);
            startActivity(intent);
        }
    }

    /**
     * Warns with a toast and the same 500 ms vibration used for the end of the chat.
     */
    private void notifyTimeLeft(String timeLeft) {
        // Notify action through toast and vibrate
        Toast.makeText(mContext, "Waktu konsultasi tersisa " + timeLeft + " menit lagi.", Toast.LENGTH_SHORT).show();
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery and camera results are handled as image picks, and a PDF result as a PDF pick.
        // Each result replaces any attachment chosen earlier.
        if (resultCode == RESULT_OK) {
            // Gallery and camera share one request-code branch. A returned data Uri means a
            // gallery pick, and its absence means the camera wrote to AttachPopup's result path.
            if (requestCode == AttachPopup.REQUEST_GALLERY || requestCode == AttachPopup.REQUEST_CAMERA) {
                File mFile;
                Uri mSelectedUri;

                // Check if coming from gallery or camera
                if (data != null && data.getData() != null) {
                    // From gallery
                    // Get the Image from data
                    mSelectedUri = data.getData();

                    // Let's read photo information
                    String resolvedPath = new FileUtils(mContext).getPath(mSelectedUri);
                    // If the Uri cannot be resolved to a path, the toast is shown and the previous
                    // attachment, if any, stays as it was.
                    if (null == resolvedPath) {
                        Toast.makeText(mContext, "File tidak bisa diakses", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mFilePath = resolvedPath;
                    mFileMIMEType = "image/jpeg";

                    mFile = new File(mFilePath);
                }
                else
                {
                    // From Camera
                    mFilePath = AttachPopup.getCameraResultPath();
                    // Every image attachment is labelled image/jpeg, whatever its actual format.
                    // The same label goes to the server as uploadMIMEType.
                    mFileMIMEType = "image/jpeg";

                    // A second call to getCameraResultPath, the same source as mFilePath on the
                    // line before.
                    mFile = new File(AttachPopup.getCameraResultPath());
                }

                tvFileName.setText(mFile.getName());
                tvFileSize.setText(Config.formatFileSize(mFile.length()));
                divFilePreview.setVisibility(View.VISIBLE);

                // Puts a generic file icon in place first, then Glide replaces it with the image
                // once loaded.
                ivImageFile.setImageDrawable(getResources().getDrawable(R.drawable.ic_file_24));
                Glide.with(this).load(mFile).into(ivImageFile);
            }

            // The PDF result is checked independently of the image branch, and the content
            // resolver's MIME type decides whether the file is accepted.
            if (requestCode == AttachPopup.REQUEST_PDF && data != null) {
                Uri mSelectedUri = data.getData();
                if (mSelectedUri != null) {
                    String mime = getContentResolver().getType(mSelectedUri);
                    if ("application/pdf".equals(mime)) {
                        try {
                            // Try to get file path
                            mFilePath = new FileUtils(mContext).getPath(mSelectedUri);
                            mFileMIMEType = "application/pdf";

                            File pdfFile = null;

                            // When FileUtils cannot give a path, the content is copied into the
                            // cache directory and the copy's path becomes the attachment, so the
                            // upload can still read it as a File.
                            if (null != mFilePath) {
                                pdfFile = new File(mFilePath);
                            } else {
                                // If failed, try to create a temporary file from the Uri
                                pdfFile = createFileFromUri(mSelectedUri, "Lampiran " + Config.getCurrentDeviceDateTime() + ".pdf");
                                // A copy failure throws IOException before this point and goes to
                                // the catch block below. mFileMIMEType has already been set to
                                // application/pdf by then.
                                mFilePath = pdfFile.getAbsolutePath();
                            }

                            String mFileName = pdfFile.getName();
                            long mFileSize = pdfFile.length();

                            // Set to preview layout
                            tvFileName.setText(mFileName);
                            tvFileSize.setText(Config.formatFileSize(mFileSize));
                            divFilePreview.setVisibility(View.VISIBLE);

                            // ImageView preview layout
                            ivImageFile.setImageDrawable(getResources().getDrawable(R.drawable.ic_pdf));
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(mContext, "File tidak bisa diakses", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "Harap pilih file PDF", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    // Method to read content from a Uri and save it as a temporary file
    private File createFileFromUri(Uri uri, String fileName) throws IOException {
        // Copies the Uri's content into a file of the given name in the app cache directory and
        // returns it. An existing file with that name is overwritten, because FileOutputStream
        // truncates it.
        InputStream inputStream = getContentResolver().openInputStream(uri);
        File tempFile = new File(getCacheDir(), fileName);

        // try-with-resources closes the output stream even when a read or write throws, and the
        // IOException still reaches the caller.
        try (OutputStream outputStream = new FileOutputStream(tempFile)) {
            byte[] buffer = new byte[1024];
            int bytesRead;

            // Copies in 1024-byte chunks until read returns -1. Writing only bytesRead bytes keeps
            // a short final chunk from adding stale buffer bytes.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
        }

        return tempFile;
    }

    private class AttachFileToChatActionListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The popup is anchored to the root layout and gets the activity, so picker results
            // return to this activity's onActivityResult.
            new AttachPopup().showPopupWindow(divRootView, mActivity);
        }
    }

    private class SendChatActionListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // A pending attachment takes priority. The typed text then goes along as the message
            // of the multipart request.
            if (mFilePath != null && !mFilePath.isEmpty()) {
                sendChatMessageWithAttachment();
            } else {
                // Text is only checked for emptiness, not trimmed, so a message of spaces is still
                // sent.
                if (!etChatBox.getText().toString().isEmpty()) {
                    sendChatMessage();
                }
            }
        }
    }

    private void sendChatMessage() {
        // Refuses to send once the chat is expired, whether the expiry came from the server flag
        // or from handleFinishChat.
        if (mIsExpired) return;

        showLoading();

        String endpoint = "https://clinic-app.example/api/v2/clinic/chat/send/" + Config.md5(mChatRequestId) + "/" + mUser.getLoginToken();

        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideLoading();

                try {
                    JSONObject apiResponseJsonObject = new JSONObject(response);
                    String status = apiResponseJsonObject.optString("STATUS", "");
                    String message = apiResponseJsonObject.optString("MESSAGE", "");

                    // Case-sensitive match, unlike the load methods, which also accept other
                    // letter cases.
                    if (status.equals("SUCCESS")) {
                        JSONObject payloadJsonObject = apiResponseJsonObject.optJSONObject("PAYLOAD");

                        if (null != payloadJsonObject) {
                            // Reset send message and file layout
                            divFilePreview.setVisibility(View.GONE);
                            // The box is cleared only after the server confirms, so a failed send
                            // keeps the draft for another try.
                            etChatBox.setText("");

                            // Add new chat to the list
                            ChatModel chat = new ChatModel();
                            chat.setC_ID(payloadJsonObject.optString("C_ID"));
                            chat.setCR_ID(payloadJsonObject.optString("CR_ID"));
                            chat.setC_MESSAGE(payloadJsonObject.optString("C_MESSAGE"));
                            chat.setC_DATE(payloadJsonObject.optString("C_DATE"));
                            chat.setC_SENDER_U_ID(payloadJsonObject.optString("C_SENDER_U_ID"));
                            chat.setC_RECIPIENT_U_ID(payloadJsonObject.optString("C_RECIPIENT_U_ID"));
                            chat.setSENDER_DISPLAY(payloadJsonObject.optString("SENDER_DISPLAY"));
                            chat.setFROM_PATIENT(payloadJsonObject.optString("FROM_PATIENT"));
                            chat.setC_VIDEO_PATH(payloadJsonObject.optString("C_VIDEO_PATH"));
                            chat.setC_IMG_PATH(payloadJsonObject.optString("C_IMG_PATH"));
                            chat.setC_FILE_PATH(payloadJsonObject.optString("C_FILE_PATH"));
                            chat.setC_FLAG_FETCH_STATUS_APP(payloadJsonObject.optString("C_FLAG_FETCH_STATUS_APP"));

                            mList.add(chat);
                            mAdapter.notifyItemInserted(mList.size() - 1);
                            rv.smoothScrollToPosition(mList.size() - 1);
                        }
                    } else {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "Terjadi kesalahan dalam memproses data", Toast.LENGTH_SHORT).show();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
                error.printStackTrace();
                Toast.makeText(mContext, "Gagal mengirim pesan", Toast.LENGTH_SHORT).show();
            }
        };

        // getParams is called when Volley builds the request body, not when the request is queued,
        // so the box is read at that moment.
        StringRequest request = new StringRequest(Request.Method.POST, endpoint, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parameters = new HashMap<>();
                parameters.put("cMessage", etChatBox.getText().toString());

                return parameters;
            }
        };
        // Same 30-second, one-retry policy as the other requests.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

        RequestQueue queue = getRequestQueue();
        queue.add(request);
    }

    private void sendChatMessageWithAttachment() {
        // Same expiry guard as the text path.
        if (mIsExpired) return;

        showLoading();

        String endpointTarget = "https://clinic-app.example/api/v2/clinic/chat/send/" + Config.md5(mChatRequestId) + "/" + mUser.getLoginToken();

        RequestQueue queue = getRequestQueue();

        // Request parameters
        Map<String, String> params = new HashMap<>();
        // Both form fields are read now, when the request is built, unlike the text-only path.
        params.put("cMessage", etChatBox.getText().toString());
        params.put("uploadMIMEType", mFileMIMEType);

        // Attachment file
        File imageFile = new File(mFilePath);
        Map<String, VolleyMultipartRequest.DataPart> imageParameters = new HashMap<>();
        // The file is read into memory through Config.getFileData here, before the request is
        // queued, and is sent under the part name uploadFile.
        imageParameters.put("uploadFile", new VolleyMultipartRequest.DataPart(
                imageFile.getName(),
                mFileMIMEType,
                Config.getFileData(imageFile)
                ));

        HashMap<String, String> headers = new HashMap<>();

        // Instantiate
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(endpointTarget,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        hideLoading();

                        try {
                            // If the response body is not JSON, the exception is thrown here,
                            // before the reset below, so the attachment stays selected. Any JSON
                            // reply clears it, whatever its status.
                            JSONObject apiResponseJsonObject = new JSONObject(new String(response.data));

                            // Reset file
                            mFilePath = "";
                            mFileMIMEType = "";
                            divFilePreview.setVisibility(View.GONE);

                            String status = apiResponseJsonObject.optString("STATUS");
                            String message = apiResponseJsonObject.optString("MESSAGE");

                            // Show server message
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

                            // On success, the confirmed message is appended to the list just as in
                            // the text path. The server message was already shown above for every
                            // status.
                            if (status.equals("SUCCESS")) {
                                JSONObject payloadJsonObject = apiResponseJsonObject.optJSONObject("PAYLOAD");
                                if (null != payloadJsonObject) {
                                    // Reset send message and file layout
                                    divFilePreview.setVisibility(View.GONE);
                                    etChatBox.setText("");

                                    // Add new chat to the list
                                    ChatModel chat = new ChatModel();
                                    chat.setC_ID(payloadJsonObject.optString("C_ID"));
                                    chat.setCR_ID(payloadJsonObject.optString("CR_ID"));
                                    chat.setC_MESSAGE(payloadJsonObject.optString("C_MESSAGE"));
                                    chat.setC_DATE(payloadJsonObject.optString("C_DATE"));
                                    chat.setC_SENDER_U_ID(payloadJsonObject.optString("C_SENDER_U_ID"));
                                    chat.setC_RECIPIENT_U_ID(payloadJsonObject.optString("C_RECIPIENT_U_ID"));
                                    chat.setSENDER_DISPLAY(payloadJsonObject.optString("SENDER_DISPLAY"));
                                    chat.setFROM_PATIENT(payloadJsonObject.optString("FROM_PATIENT"));
                                    chat.setC_VIDEO_PATH(payloadJsonObject.optString("C_VIDEO_PATH"));
                                    chat.setC_IMG_PATH(payloadJsonObject.optString("C_IMG_PATH"));
                                    chat.setC_FILE_PATH(payloadJsonObject.optString("C_FILE_PATH"));
                                    chat.setC_FLAG_FETCH_STATUS_APP(payloadJsonObject.optString("C_FLAG_FETCH_STATUS_APP"));

                                    mList.add(chat);
                                    mAdapter.notifyItemInserted(mList.size() - 1);
                                    rv.smoothScrollToPosition(mList.size() - 1);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network failure the attachment and text stay in place, so pressing
                        // send again retries the same upload.
                        Toast.makeText(mContext, "Gagal mengirim pesan dengan lampiran", Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }
                }, headers, params, imageParameters);

        //add the request to request queue
        queue.add(multipartRequest);
    }

    private void showLoading() {
        ivSend.setVisibility(View.GONE);
        pbSend.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        ivSend.setVisibility(View.VISIBLE);
        pbSend.setVisibility(View.GONE);
    }

    private void finishChat() {
        // Builds the end-of-consultation confirmation from a custom layout. Both the close and
        // cancel views only dismiss it, and the OK view runs FinishChatActionListener.
        View mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_chat_end, null);
        LinearLayout divClose = mDialogView.findViewById(R.id.divClose);
        divClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { mShowConfirmDialog.dismiss(); }
        });
        LinearLayout divCancel = mDialogView.findViewById(R.id.divCancel);
        divCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { mShowConfirmDialog.dismiss(); }
        });
        LinearLayout divOK = mDialogView.findViewById(R.id.divOK);
        divOK.setOnClickListener(new FinishChatActionListener());
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
        mBuilder.setView(mDialogView);
        // show() both displays the dialog and returns it. Keeping it here lets the listeners above
        // dismiss it later.
        mShowConfirmDialog  = mBuilder.show();
    }

    /**
     * Asks the server to end the consultation. On success it ends the chat locally, and otherwise
     * it puts the input, close button and polling back.
     */
    private class FinishChatActionListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Stop timer
            stopChatEndCheckerTimer();

            // Polling is stopped before the request, so the checker cannot fetch messages while
            // the chat is being ended.
            mShowConfirmDialog.dismiss();

            // Remove typing layout
            divTypingLayout.setVisibility(View.GONE);
            // Hide close button
            divClose.setVisibility(View.GONE);
            // Show loading overlay
            divLoadingOverlay.setVisibility(View.VISIBLE);

            String finishEndpoint = "https://clinic-app.example/api/v2/clinic/chat/finish/" + Config.md5(mChatRequestId) + "/" + mUser.getLoginToken();

            Response.Listener<String> listener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    divLoadingOverlay.setVisibility(View.GONE);

                    try {
                        JSONObject apiResponseJsonObject = new JSONObject(response);
                        String status = apiResponseJsonObject.optString("STATUS", "");
                        String message = apiResponseJsonObject.optString("MESSAGE", "");

                        if (status.equals("SUCCESS")) {
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                            // handleFinishChat(true) closes this screen and opens
                            // ChatFinishedV2Activity with the same request id.
                            handleFinishChat(true);
                        } else {
                            // The long toast tells the user the server could not end the
                            // consultation. The chat then becomes usable again, and the timer
                            // restart lets polling resume.
                            Toast.makeText(mContext, "Terjadi kendala pada proses terminasi konsultasi. Anda bisa langsung meninggalkan sesi konsultasi ini.\nTerima kasih.", Toast.LENGTH_LONG).show();

                            // Show close button
                            divClose.setVisibility(View.VISIBLE);

                            // Start timer again
                            startChatEndCheckerTimer();

                            // Show typing layout
                            divTypingLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "Terjadi kesalahan dalam memproses data", Toast.LENGTH_SHORT).show();
                    }
                }
            };

            // A network failure returns the screen to its active state and restarts polling, so
            // the user can try to finish again.
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Start timer again
                    startChatEndCheckerTimer();

                    // Hide loading overlay
                    divLoadingOverlay.setVisibility(View.GONE);
                    // Restore typing layout
                    divTypingLayout.setVisibility(View.VISIBLE);
                    // Restore close button
                    divClose.setVisibility(View.VISIBLE);

                    // Show error message
                    Toast.makeText(mContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
                }
            };

            StringRequest request = new StringRequest(Request.Method.GET, finishEndpoint, listener, errorListener);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

            RequestQueue queue = getRequestQueue();
            queue.add(request);
        }
    }

    @Override
    public void onBackPressed() {
        // An expired chat can be left with a normal back. An active one asks for confirmation
        // through the same dialog as the close button.
        if (mIsExpired) {
            super.onBackPressed();
        }
        else
        {
            finishChat();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen directly, without the confirmation that the back
        // button shows for an active chat.
        if (item.getItemId() == android.R.id.home) {
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
