/*
 * Runs one side of a live video consultation: it fetches session parameters for the consultation
 * ID in the intent from a web API with Volley, checks them, and then joins an OpenTok session with
 * them. Once connected, it publishes the local camera into one container and subscribes to the
 * first remote stream into the other, showing a waiting panel while no remote video is present. A
 * user exit goes through the close control, which asks for confirmation, sets a close flag and
 * disconnects; the disconnect callbacks read that flag to show a closing dialog or finish. OpenTok
 * errors reaching the three error callbacks show a toast and end the activity.
 */
package com.soldatix.affandi.application.consultation.video;

import android.content.DialogInterface;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soldatix.affandi.R;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.CustomDialog;
import com.soldatix.affandi.helper.LoginAwareAppCompatActivity;
import com.opentok.android.BaseVideoRenderer;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoConsultationCallV2Activity extends LoginAwareAppCompatActivity implements Session.SessionListener,
        PublisherKit.PublisherListener,
        SubscriberKit.SubscriberListener {

    /**
     * Tag string passed to the permission check in onResume.
     */
    private final String CLASS_TAG = "[VideoConsultationCallV2Activity] ";
    /**
     * Set to true just before a user-confirmed disconnect; the disconnect callbacks use it to tell
     * that exit apart from a lost connection.
     */
    private boolean mCloseFlag = false;
    private boolean mBusy = false;

    /**
     * Same object as this, kept so anonymous listeners and the inner class can pass the activity
     * as a Context.
     */
    private AppCompatActivity mContext;
    /**
     * Created lazily on the first request and reused after that.
     */
    private RequestQueue mRequestQueue;

    /**
     * Consultation ID from the intent, where 0 means the extra was absent; the API response must
     * carry the same ID.
     */
    private int mConsultationId = 0;
    /**
     * Filled from the response's opentok_token and session_token after validation, then used by
     * initializeSession.
     */
    private String mSessionId = "";
    private String mToken = "";

    /**
     * The session exists only after initializeSession, the publisher only after onConnected; the
     * subscriber holds at most one remote stream, and null means none is subscribed.
     */
    private Session mSession;
    private Publisher mPublisher;
    private Subscriber mSubscriber;

    private FrameLayout publisherContainer;
    private FrameLayout subscriberContainer;

    /**
     * The spinner covers the API request, the text appears once publishing starts, and the panel
     * is a waiting indicator toggled by the session callbacks.
     */
    private ProgressBar pb;
    private TextView tvProcess;
    private LinearLayout divProcess;

    /**
     * The shown dialog is kept in a field so the close buttons inside its own view can dismiss it.
     */
    private AlertDialog.Builder mAfterConsultationDialog;
    private AlertDialog mShowAfterConsultationDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pads the root content view by the system bar insets so the layout is not drawn under the
        // status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        setContentView(R.layout.activity_consultation_video_v2_call);

        mContext = this;

        Config.hideKeyboard(this);

        // getInt returns the default 0 when the extra is absent.
        mConsultationId = getIntent().getExtras().getInt("consultation_id", 0);
        if ( mConsultationId == 0 ) {
            Toast.makeText(mContext, "Parameter tidak ditemukan", Toast.LENGTH_SHORT).show();
            finishAndRemoveTask();
        }

        publisherContainer = (FrameLayout) findViewById(R.id.publisher_container);
        subscriberContainer = (FrameLayout) findViewById(R.id.subscriber_container);

        pb = (ProgressBar) findViewById(R.id.pb);
        // Stays visible until one of the two request listeners hides it.
        pb.setVisibility(View.VISIBLE);

        tvProcess = (TextView) findViewById(R.id.tvProcess);
        tvProcess.setVisibility(View.GONE);

        LinearLayout divClose = (LinearLayout) findViewById(R.id.divClose);
        // The close control is the only on-screen way to leave the call, because onBackPressed is
        // overridden.
        divClose.setOnClickListener(new CloseActionListener());

        divProcess = (LinearLayout) findViewById(R.id.divProcess);
        // Hidden until initializeSession shows it while connecting.
        divProcess.setVisibility(View.GONE);

        // Always on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );

        // Starts the chain request, then successListener, then initializeSession, then
        // onConnected.
        getVideoCallParameters();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first start, so a missing permission ends the
        // activity at any point.
        if (  Config.isPermissionsGranted(mContext, "", CLASS_TAG) == false ) {
            Toast.makeText(mContext, "Harap berikan akses ke perangkat di halaman depan aplikasi", Toast.LENGTH_SHORT).show();
            finishAndRemoveTask();
        }
        if (mSession != null) {
            // Forwards the activity lifecycle to the session so OpenTok can pause and resume its
            // media with the screen.
            mSession.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mSession != null) {
            mSession.onPause();
        }

    }

    @Override
    public void onDestroy() {
        // Disconnects before super.onDestroy so the call does not outlive the activity.
        if (mSession != null) {
            mSession.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key leaves the activity open and only shows a hint.
        Toast.makeText(mContext, "Untuk keluar dari sesi video call, tekan icon X", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the session from the API key and the validated session ID, then connects with the
     * token; the result arrives in onConnected or onError.
     */
    private void initializeSession() {

        // The waiting panel stays up until onConnected hides it.
        divProcess.setVisibility(View.VISIBLE);

        mSession = new Session.Builder(this, "YOUR_OPENTOK_API_KEY", mSessionId).build();
        mSession.setSessionListener(this);
        mSession.connect(mToken);

    }

    private void getVideoCallParameters() {
        Response.Listener successListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mBusy = false;
                pb.setVisibility(View.GONE);

                // For an empty body only the spinner is hidden; the activity stays open with no
                // session.
                if(!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject responserUtama = new JSONObject(response);
                        // A missing data object shows a toast but does not finish the activity.
                        JSONObject data = responserUtama.optJSONObject("data");
                        if (data == null) {
                            Toast.makeText(mContext, "Terjadi kendala internal", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // optInt yields 0 for a missing id, so a missing id fails this check.
                        // Example: intent ID 42 and response id 41 show a toast and finish.
                        if  ( mConsultationId != data.optInt("id") ) {
                            Toast.makeText(mContext, "Parameter ID konsultasi tidak sesuai", Toast.LENGTH_SHORT).show();
                            finishAndRemoveTask();
                            return;
                        }

                        // Validasi status sesi ( Sudah selesai atau belum )
                        if ( ( data.optInt("is_finished") == 1 ) || ( data.optString("status").equalsIgnoreCase("finished")  ) ){
                            Toast.makeText(mContext, "Maaf, sesi sudah selesai", Toast.LENGTH_SHORT).show();
                            finishAndRemoveTask();
                            return;
                        }

                        // Validasi parameter is_available ( Apakah sesi sudah siap untuk digunakan )
                        if  ( data.optInt("is_available") != 1 ) {
                            Toast.makeText(mContext, "Maaf, sesi tidak tersedia/masih terkunci", Toast.LENGTH_SHORT).show();
                            finishAndRemoveTask();
                            return;
                        }

                        // Validasi parameter type ( Harus video )
                        if ( !data.optString("type").equalsIgnoreCase("video") ) {
                            Toast.makeText(mContext, "Terjadi kesalahan internal :\nSesi non-video", Toast.LENGTH_SHORT).show();
                            finishAndRemoveTask();
                            return;
                        }

                        // optString returns an empty string for an absent key, so a missing or
                        // empty value is rejected here.
                        if ( data.optString("opentok_token").equalsIgnoreCase("") || TextUtils.isEmpty(data.optString("opentok_token") ) ) {
                            Toast.makeText(mContext, "Terjadi kesalahan internal :\nSession ID provider video call tidak ditemukan", Toast.LENGTH_SHORT).show();
                            finishAndRemoveTask();
                            return;
                        }

                        if ( data.optString("session_token").equalsIgnoreCase("") || TextUtils.isEmpty(data.optString("session_token") ) ) {
                            Toast.makeText(mContext, "Terjadi kesalahan internal :\nToken dari provider video call tidak ditemukan", Toast.LENGTH_SHORT).show();
                            finishAndRemoveTask();
                            return;
                        }

                        // Assigned only after every check passes, since initializeSession reads
                        // both fields.
                        mSessionId = data.optString("opentok_token");
                        mToken = data.optString("session_token");
                        initializeSession();
                    } catch(JSONException err){
                        err.printStackTrace();
                        Toast.makeText(mContext, "Terjadi kendala internal", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

        // Maps the Volley error class to a toast. NoConnectionError is a subclass of NetworkError,
        // so it must be tested first to get its own message; error types not listed show no toast.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mBusy = false;
                pb.setVisibility(View.GONE);

                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(mContext, "TimeoutError || NoConnectionError", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(mContext, "AuthFailureError", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(mContext, "ServerError", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(mContext, "NetworkError", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(mContext, "ParseError", Toast.LENGTH_LONG).show();
                }
            }
        };

        // GET request with the consultation ID in the path and the API token and the inherited
        // user's login token as query parameters; the empty anonymous subclass changes nothing.
        StringRequest request = new StringRequest(Request.Method.GET, "https://clinic.example/api/v1/video-consultation/sessions/" + mConsultationId +  "?token=" + "YOUR_API_TOKEN" + "&mobileSession=" + mUser.getLoginToken(), successListener, errorListener){

        };
        // 20000 ms timeout, one retry, multiplier 1.0: Volley grows the timeout by timeout times
        // multiplier per retry, so the first attempt waits up to 20 s and the retry up to 40 s.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
        if(mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
        }
        mRequestQueue.add(request);
    }

    @Override
    public void onConnected(Session session) {
        divProcess.setVisibility(View.GONE);

        // Initialize Publisher and set this object to listen to Publisher events
        mPublisher = new Publisher.Builder(mContext).build();
        // Publisher events go to onStreamCreated, onStreamDestroyed and the PublisherKit onError.
        mPublisher.setPublisherListener(this);


        // Set STYLE_VIDEO_SCALE style video mode
        mPublisher.getRenderer().setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL);

        // Start publishing
        publisherContainer.addView(mPublisher.getView());
        // Puts the publisher's GL surface above other surfaces so the local preview is not hidden
        // by the subscriber view added later.
        if (mPublisher.getView() instanceof GLSurfaceView) {
            ((GLSurfaceView) mPublisher.getView()).setZOrderOnTop(true);
        }

        // Publishing starts after the view is in its container.
        mSession.publish(mPublisher);

        // Reached only on a successful connect, after publishing has been requested.
        tvProcess.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDisconnected(Session session) {
        // Any exception while building the closing dialog finishes the activity instead.
        try {
            divProcess.setVisibility(View.VISIBLE);
            // Without the flag, for example on a dropped connection, only the waiting panel is
            // shown and the activity stays.
            if  ( mCloseFlag ) {
                LayoutInflater inflater = LayoutInflater.from(this);
                View view = inflater.inflate(R.layout.dialog_after_consultation, null);

                LinearLayout divClose1 = (LinearLayout) view.findViewById(R.id.divClose1);
                divClose1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismisses before finishing so the dialog is not left attached to a
                        // finishing window.
                        mShowAfterConsultationDialog.dismiss();
                        finishAndRemoveTask();
                    }
                });

                LinearLayout divClose2 = (LinearLayout) view.findViewById(R.id.divClose2);
                divClose2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The second close control delegates to the first, so both take the same
                        // path.
                        divClose1.performClick();
                    }
                });

                TextView tvInfo = (TextView) view.findViewById(R.id.tvInfo);
                // The text goes through Html.fromHtml, so any markup in it is rendered.
                tvInfo.setText(Html.fromHtml("Sesi video call selesai. Silahkan tunggu resep dari Dokter kami yang akan dikirimkan via email.\nJika sesi Anda terputus, silahkan join kembali pada sesi video konsultasi Anda."));

                mAfterConsultationDialog = new AlertDialog.Builder(this);
                mAfterConsultationDialog.setView(view);
                // Not cancelable on the builder and on the shown dialog, with outside touches
                // ignored, so only the two close controls dismiss it.
                mAfterConsultationDialog.setCancelable(false);
                mShowAfterConsultationDialog = mAfterConsultationDialog.show();
                mShowAfterConsultationDialog.setCancelable(false);
                mShowAfterConsultationDialog.setCanceledOnTouchOutside(false);

            }
        } catch (Exception e) {
            finishAndRemoveTask();
        }
    }

    @Override
    public void onStreamReceived(Session session, Stream stream) {
        // A remote stream has arrived, so the waiting panel is hidden.
        divProcess.setVisibility(View.GONE);
        // Only the first stream is subscribed; further streams are ignored while a subscriber is
        // set.
        if (mSubscriber == null) {
            mSubscriber = new Subscriber.Builder(mContext, stream).build();

            // A null renderer shows a toast, but the stream is still subscribed and its view
            // added.
            if  ( mSubscriber.getRenderer() != null ) {
                // Set STYLE_VIDEO_SCALE style  video mode
                mSubscriber.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, BaseVideoRenderer.STYLE_VIDEO_FILL);
            } else {
                Toast.makeText(mContext, "Mohon maaf, terjadi kendala dari mitra provider konsultasi live video", Toast.LENGTH_SHORT).show();
            }

            // Subscriber events go to the SubscriberKit onConnected, onDisconnected and onError.
            mSubscriber.setSubscriberListener(this);

            mSession.subscribe(mSubscriber);
            subscriberContainer.addView(mSubscriber.getView());
        }
    }

    @Override
    public void onStreamDropped(Session session, Stream stream) {
        // Shows the waiting panel; clearing the subscriber lets the next onStreamReceived
        // subscribe to a new stream.
        divProcess.setVisibility(View.VISIBLE);
        if (mSubscriber != null) {
            mSubscriber = null;
            subscriberContainer.removeAllViews();
        }
    }

    @Override
    public void onError(Session session, OpentokError opentokError) {
        // Session-level errors share the same handling as publisher and subscriber errors.
        divProcess.setVisibility(View.GONE);
        showOpenTokError(opentokError);
    }

    @Override
    public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
        // The local stream is live in the session; the panel stays up until a remote stream
        // arrives in onStreamReceived.
        divProcess.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
        // Hides the panel when the local stream leaves the session.
        divProcess.setVisibility(View.GONE);
    }

    @Override
    public void onError(PublisherKit publisherKit, OpentokError opentokError) {
        divProcess.setVisibility(View.GONE);
        showOpenTokError(opentokError);
    }

    @Override
    public void onConnected(SubscriberKit subscriberKit) {
        // Hides the panel once the remote stream is connected.
        divProcess.setVisibility(View.GONE);
    }

    @Override
    public void onDisconnected(SubscriberKit subscriberKit) {
        // After a confirmed exit a subscriber disconnect finishes the activity; otherwise only the
        // panel is hidden.
        divProcess.setVisibility(View.GONE);

        if (  mCloseFlag ) {
            finishAndRemoveTask();
        }
    }

    @Override
    public void onError(SubscriberKit subscriberKit, OpentokError opentokError) {
        divProcess.setVisibility(View.GONE);
        showOpenTokError(opentokError);
    }

    /**
     * Shared by the three onError callbacks: shows the error domain and message, then finishes, so
     * OpenTok errors reaching them end the call.
     */
    private void showOpenTokError( OpentokError opentokError ) {
        divProcess.setVisibility(View.GONE);
        Toast.makeText(mContext, opentokError.getErrorDomain().name() + " : " + opentokError.getMessage(), Toast.LENGTH_LONG).show();
        finishAndRemoveTask();
    }

    /**
     * Shows an alert with the given title and message whose OK button finishes the activity.
     */
    private void showConfigError(String alertTitle, final String errorMessage) {
        divProcess.setVisibility(View.GONE);
        new android.app.AlertDialog.Builder(this)
                .setTitle(alertTitle)
                .setMessage(errorMessage)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finishAndRemoveTask();
                            }
                        })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Handles the close control: asks for confirmation and, on yes, disconnects with the close
     * flag set so onDisconnected shows the closing dialog.
     */
    private class CloseActionListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Config.isContextValid chooses between CustomDialog and a plain AlertDialog; both yes
            // actions do the same.
            if  ( Config.isContextValid(mContext) ) {
                CustomDialog dlg = new CustomDialog(mContext, "Keluar dari sesi konsultasi live video?", "Konfirmasi Tindakan", "Ya", "Tidak", new CustomDialog.ActionListener() {
                    @Override
                    public void onPositiveAction() {
                        try {
                            // With no session yet, for example before the parameters arrive,
                            // confirming does nothing.
                            if (mSession != null) {
                                // The flag is set before disconnect so the disconnect callbacks
                                // see it.
                                mCloseFlag = true;
                                mSession.disconnect();
                            }
                        } catch( Exception e ) {
                            // If disconnect throws, the activity finishes directly.
                            finishAndRemoveTask();
                        }
                    }

                    @Override
                    public void onNegativeAction() {

                    }

                    @Override
                    public void onClose() {

                    }
                });
                dlg.showDialog();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("Keluar dari sesi konsultasi live video?");
                builder.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            if (mSession != null) {
                                // Same order as above: flag first, then disconnect.
                                mCloseFlag = true;
                                mSession.disconnect();
                            }
                        } catch( Exception e ) {
                            finishAndRemoveTask();
                        }
                    }
                });
                builder.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining only dismisses the dialog; the call continues.
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }
}
