/*
 * Runs the app's main screen: a toolbar with search, a bottom navigation bar, and a frame
 * container whose content goToFragment swaps using string keys such as "HOME" or "CART". Each
 * resume reloads the stored user and preferences, handles any incoming deep link once, and then
 * calls doActionsAfterPermissionsGranted. That method, depending on login state and the current
 * screen, checks cart, orders, token balance and settings, and ends in verifyPhone, which may
 * route to the phone-input or OTP screens and finish this activity. Shared state lives in the
 * "SoldaTix" preferences file and in fields such as mUser and the OTP phone values, and every
 * request goes through one lazily built Volley queue. Bar visibility follows the current fragment
 * through goToFragment, onResume and a 2-second timer, and EventBus messages, received only
 * between onStart and onStop, let fragments ask for refreshes or navigation.
 */
package com.soldatix.affandi.application;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.article.ArticleDetailV2Fragment;
import com.soldatix.affandi.application.article.ArticleV2Fragment;
import com.soldatix.affandi.application.branch.BranchV2Fragment;
import com.soldatix.affandi.application.checkout.CheckOutV2Fragment;
import com.soldatix.affandi.application.consultation.chat.ChatConsultationDetailV2Fragment;
import com.soldatix.affandi.application.consultation.chat.ChatConsultationV2Fragment;
import com.soldatix.affandi.application.consultation.photo.PhotoConsultationDetailV2Fragment;
import com.soldatix.affandi.application.consultation.photo.PhotoConsultationV2Fragment;
import com.soldatix.affandi.application.consultation.video.VideoConsultationDetailV2Fragment;
import com.soldatix.affandi.application.consultation.video.VideoConsultationNewV2Fragment;
import com.soldatix.affandi.application.consultation.video.VideoConsultationV2Fragment;
import com.soldatix.affandi.application.order.OrderDetailV2Fragment;
import com.soldatix.affandi.application.order.OrderV2Fragment;
import com.soldatix.affandi.application.payment.PaymentV2Fragment;
import com.soldatix.affandi.application.product.ProductDetailV2Fragment;
import com.soldatix.affandi.application.product.ProductListV2Fragment;
import com.soldatix.affandi.application.product.ProductV2Fragment;
import com.soldatix.affandi.application.profile.ProfileV2Fragment;
import com.soldatix.affandi.application.promo.PromoCouponDetailV2Fragment;
import com.soldatix.affandi.application.promo.PromoNewsDetailV2Fragment;
import com.soldatix.affandi.application.promo.PromoV2Fragment;
import com.soldatix.affandi.application.service.ServiceDetailV2Fragment;
import com.soldatix.affandi.application.service.ServiceV2Fragment;
import com.soldatix.affandi.component.adapter.GenericAutoCompleteAdapter;
import com.soldatix.affandi.component.model.EventBusMessageEvent;
import com.soldatix.affandi.component.model.GenericSearchResultModel;
import com.soldatix.affandi.component.model.UserModel;
import com.soldatix.affandi.component.receiver.AlarmReceiver;
import com.soldatix.affandi.component.ui.DelayAutoCompleteTextView;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.CustomDialog;
import com.soldatix.affandi.helper.FragmentToVisit;
import com.soldatix.affandi.helper.VideoConsultNotificationScheduler;
import com.urbanairship.UAirship;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

/**
 * Lint's NewApi check is suppressed for the whole class, so calls such as finishAndRemoveTask are
 * not flagged against the minimum API level.
 */
@SuppressLint("NewApi")
public class MainV2Activity extends AppCompatActivity {

    private static final int PERMISSION_PHONE_STATE = 213;

    /**
     * Prefix put in front of messages passed to Config helpers, so their output names this
     * activity.
     */
    private final String CLASS_TAG = "[MainV2Activity] ";

    /**
     * Path segments of the deep link being handled; a field rather than a local because the
     * activation dialog's copy button reads segments 0 to 2 after onResume has returned.
     */
    private List<String> mDeepLinkParameterList;
    /**
     * Alias for the activity, used inside anonymous listeners where a bare this would mean the
     * listener object.
     */
    private final AppCompatActivity mContext = this;

    /**
     * Loaded from the "USER" JSON by getLoginUser in onCreate and again in every onResume, and set
     * to null by logout; null means no stored user. Most checks also require a non-empty login
     * token before treating the user as logged in.
     */
    private UserModel mUser = null;
    private Toolbar mToolbar;
    private DelayAutoCompleteTextView tvSearchToolbar;
    private RelativeLayout btmNavigation;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Icon and label pairs for the five tabs; setSelectedItem greys all of them and then colours
     * the active one.
     */
    private ImageView ivBottomNavHome, ivBottomNavProducts, ivBottomNavServices, ivBottomNavPromo, ivBottomNavMore;
    private TextView tvBottomNavHome, tvBottomNavProducts, tvBottomNavServices, tvBottomNavPromo, tvBottomNavMore;
    /**
     * Refreshed from the TADA_CARD_NO preference on every resume.
     */
    private String mTadaCardNo;
    /**
     * ANDROID_ID, read on every resume; sent to phone verification and handed to the phone-input
     * and OTP screens as DEVICE_ID.
     */
    private String mDeviceId;
    /**
     * Filled from TREG_PHONE only when verifyPhone gets an API_ACTION of NONE; the VOUCHER screen
     * is built with this value, so before that answer it is still null.
     */
    private String mPhone;
    private LinearLayout divLoggedIn, divLoggedOut, divSearchBox;
    private CircleImageView ivAvatarProfile;
    /**
     * Kept as fields so click handlers inside the inflated cart and login reminder layouts can
     * dismiss the dialog that show() returned.
     */
    private AlertDialog.Builder mReminderCartDialog;
    private AlertDialog mShowReminderCartDialog, mShowReminderLoginDialog;
    /**
     * One loading overlay shared by every request in this class; each handler that hides it does
     * so regardless of other requests still running.
     */
    private FrameLayout divLoadingOverlay;
    private TextView tvLoading;

    /**
     * Fragment chosen by the most recent goToFragment call.
     */
    private Fragment mNewFragment = null;
    // Camera image file name
    private String mCameraImageFile = "";

    /**
     * Last OTP phone number and prefix; both are reloaded from preferences on each resume, and the
     * number may be replaced by the profile response before verifyPhone sends both as query
     * parameters.
     */
    private String mOtpLastPhoneNumber = "";
    private String mOtpLastPhonePrefix = "";

    /**
     * Set when a detail screen is opened over a tab that hid the bars; the plain pop branch of
     * onBackPressed shows the bar again and clears the flag.
     */
    private boolean mBottomNavWillBeVisibleOnBack = false;
    private boolean mToolbarWillBeVisibleOnBack = false;
    /**
     * Created in onCreate and cancelled through stopCheckerTimer in onDestroy, so its thread does
     * not outlive the activity.
     */
    private Timer mBottomNavAndToolbarCheckerTimer;
    /**
     * Built on first use by getRequestQueue; onDestroy stops it and sets it to null.
     */
    private RequestQueue mRequestQueue;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pads the content view by the system bar insets so the layout is not drawn under the
        // status or navigation bar; the insets are returned unconsumed so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Must come before every findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_main_v2_);

        // Bind status text
        tvFunc = (TextView) findViewById(R.id.tvFunc);
        // The status label stays hidden, but later steps keep writing progress text into it.
        tvFunc.setVisibility(View.GONE);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // mToolbar must be assigned before bindToolbarViews, which looks up the search views
        // inside it.
        setSupportActionBar(mToolbar);

        // Also binds divSearchBox and tvSearchToolbar, which onResume and onBackPressed use
        // without null checks.
        bindToolbarViews();

        // Bind main views
        bindViews();

        // Bottom menu
        bindBottomNavViews();

        // Try to get, if any, the logged-in user from local storage
        mUser = getLoginUser();

        // Mode 0 is MODE_PRIVATE. The "SoldaTix" file is shared across this class for USER,
        // PHONE, NEXT_ACTION, OTP and FIREBASE_URL keys.
        SharedPreferences mainPref = getSharedPreferences("SoldaTix", 0);
        // An empty default means no phone has been saved yet, in which case the push named user is
        // left untouched here; verifyPhone can still set it later.
        String phoneInPreference = mainPref.getString("PHONE", "");
        if (!phoneInPreference.isEmpty()) {
            // The stored phone, formatted by Config.getFormattedPhone, becomes the push named user
            // ID as soon as the screen starts, before any verification has run.
            UAirship.shared().getNamedUser().setId(Config.getFormattedPhone(phoneInPreference));
        }

        // Open the home fragment
        FragmentToVisit.setFragmentName("HOME");
        // Runs after bindBottomNavViews because goToFragment calls setSelectedItem and the
        // visibility setters on those views; this HOME transaction is also the first back stack
        // entry, which onBackPressed counts as 1.
        goToFragment("HOME", null);

        // Prepare for sign in with google
        googlePrepareSignIn();

        // Set login UI and fetch the firebase URL for logged-in users
        if (mUser != null && mUser.getLoginToken() != null && !mUser.getLoginToken().equalsIgnoreCase("")) {
            // Saves the server's Firebase setting into the FIREBASE_URL preference asynchronously;
            // the login UI is switched on without waiting for it.
            getFirebaseUrl();
            setLoginUI(true);
        } else {
            setLoginUI(false);
        }

        // Prepare a timer to always check if bottom nav and toolbar need to be hidden
        mBottomNavAndToolbarCheckerTimer = new Timer();
        // java.util.Timer runs the task on its own thread, starting at once and repeating every
        // 2000 ms; it only acts while a main tab or the product list is showing, and every other
        // screen is left as it is.
        mBottomNavAndToolbarCheckerTimer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                // Reads the current fragment from the timer thread; only the view changes below
                // are moved to the main thread.
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frameContainer);
                if (currentFragment instanceof HomeV2Fragment
                        || currentFragment instanceof ProductV2Fragment
                        || currentFragment instanceof ProductListV2Fragment
                        || currentFragment instanceof ServiceV2Fragment
                        || currentFragment instanceof MoreV2Fragment
                        || currentFragment instanceof PromoV2Fragment) {

                    // We need to run this on UI
                    runOnUiThread(new Runnable() {
                        // Views may only be touched on the main thread, so the checks and changes
                        // below run through runOnUiThread.
                        public void run() {
                            // Only a GONE bar is acted on, so a visible bar is never hidden here.
                            // Example: on ProductListV2Fragment a hidden bottom bar stays hidden,
                            // while on PromoV2Fragment it is shown again within two seconds.
                            if (btmNavigation != null && btmNavigation.getVisibility() == View.GONE) {
                                // Check if we should avoid setting visibility bottom nav for specific fragments
                                if (currentFragment instanceof ProductV2Fragment
                                        || currentFragment instanceof ProductListV2Fragment) {
                                    setBottomNavigationVisibility(false);
                                } else {
                                    setBottomNavigationVisibility(true);
                                }
                            }
                            // Same rule for the toolbar: it stays hidden on MoreV2Fragment and is
                            // shown again on the other listed screens.
                            if (mToolbar != null && mToolbar.getVisibility() == View.GONE) {
                                if (currentFragment instanceof MoreV2Fragment) {
                                    setToolbarVisibility(false);
                                } else {
                                    setToolbarVisibility(true);
                                }
                            }
                        }
                    });
                }
            }

            private void doNothing() {
            }
        }, 0, 2000);
    }

    // Actions that are performed after permissions are granted
    @SuppressLint("SetTextI18n")
    private void doActionsAfterPermissionsGranted() {
        // Progress text on the hidden status label; the verification steps below overwrite it.
        tvFunc.setText("Melanjutkan aktivitas...");

        // A null user takes the logged-out path, which goes straight to verifyPhone with the
        // values loaded in onResume.
        if (mUser != null) {
            // Only for users that have a login token
            if (mUser.getLoginToken() != null && !mUser.getLoginToken().equalsIgnoreCase("")) {
                // Try to consider next action
                String nextAction = getSharedPreferences("SoldaTix", 0).getString("NEXT_ACTION", "");

                // Reset next action
                SharedPreferences mainPref = getSharedPreferences("SoldaTix", 0);
                // NEXT_ACTION is cleared before it is acted on, and even when the home check below
                // returns early, so each stored action is used at most once; commit writes
                // synchronously.
                SharedPreferences.Editor mainPrefEditor = mainPref.edit();
                mainPrefEditor.putString("NEXT_ACTION", "");
                mainPrefEditor.commit();

                // Everything below runs only while home is showing. Example: with NEXT_ACTION
                // "CONSULTATION_CHAT" on home the chat consultation opens, while on any other
                // screen the method returns and skips the cart, order, token, profile and
                // verification steps.
                if (getSupportFragmentManager().findFragmentById(R.id.frameContainer) instanceof HomeV2Fragment) {
                    if (nextAction.equalsIgnoreCase("CONSULTATION_PHOTO")) {
                        goToFragment("PHOTO_CONSULTATION", null);
                    }

                    if (nextAction.equalsIgnoreCase("CONSULTATION_VIDEO")) {
                        goToFragment("VIDEO_CONSULTATION", null);
                    }

                    if (nextAction.equalsIgnoreCase("CONSULTATION_CHAT")) {
                        goToFragment("CHAT_CONSULTATION", null);
                    }
                } else {
                    // Leaving here also skips verifyPhone for this resume.
                    return;
                }

                // Show UI
                divLoadingOverlay.setVisibility(View.VISIBLE);
                // The cart and order calls below show the overlay again with their own text, and
                // whichever of the cart, order or profile handlers runs first hides it.
                tvLoading.setText("Mohon tunggu...");

                // Check if user has active session of cart
                getActiveCartSession(true);

                // Try to get pending orders if any
                getPendingOrders(true);

                // Try to get user token balance
                getToken();
                // Set login UI and fetch the firebase URL, as onCreate does, for a user who has just
                // logged in while this screen was stopped
                getFirebaseUrl();
                // Covers a user who logged in on another screen while this one was stopped; the
                // USER_LOGGED_IN event would not have reached it then.
                setLoginUI(true);

                // Get the phone number registered for this login token, then verify it
                String URL = "https://app-host.example/api/v1/estetika/profile/" + mUser.getLoginToken();

                // Verification waits for this response because it needs the phone number
                // registered for the token, not the one last stored for OTP.
                Response.Listener<String> responseListener = new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        divLoadingOverlay.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String lastPhoneNumber = jsonObject.optString("phone");
                            // Each "+62" in the number becomes "0", so "+62812" becomes "0812"; a
                            // missing phone field reads as "" and is sent to verification empty.
                            lastPhoneNumber = lastPhoneNumber.replace("+62", "0");
                            mOtpLastPhoneNumber = lastPhoneNumber;
                            // Reached only on a parseable response; a JSON or network failure
                            // shows a toast and skips verification for this resume.
                            verifyPhone();
                        } catch (JSONException e) {
                            Toast.makeText(mContext, "Respon tidak sesuai", Toast.LENGTH_SHORT).show();
                        }
                    }
                };

                Response.ErrorListener errorListener = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        divLoadingOverlay.setVisibility(View.GONE);
                        Toast.makeText(mContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
                    }
                };

                StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, responseListener, errorListener);
                // Volley waits 20 s for the first attempt and allows one retry; with a backoff
                // multiplier of 1.0 the retry's timeout doubles to 40 s.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
                RequestQueue queue = getRequestQueue();
                queue.add(stringRequest);
            } else {
                // A stored user without a login token is verified at once, using the number and
                // prefix loaded from preferences.
                verifyPhone();
            }
        } else {
            setLoginUI(false);

            verifyPhone();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice, which EventBus rejects with an exception; together
        // with onStop this limits delivery to the time the activity is started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once stopped, this activity receives no events; on return, onResume reloads the user and
        // redoes the checks instead.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Stop checker for bottom nav and toolbar
        stopCheckerTimer();
        // Stopping the queue halts its dispatcher threads, and clearing the field makes
        // getRequestQueue build a new queue if anything asks for one again.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        // The base class is called last so the timer and queue are already stopped when it runs.
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        //region Handling Permission
        // Exit the app if permissions are not granted
        if (!Config.isPermissionsGranted(mContext, "", CLASS_TAG)) {
            // Permissions are checked on every resume; if they are missing the app shows a toast,
            // removes its task and ends the process, so none of the code below runs.
            Toast.makeText(mContext, "Tidak dapat mengakses aplikasi, izin aplikasi tidak diberikan", Toast.LENGTH_SHORT).show();
            finishAndRemoveTask();
            System.exit(0);
        }
        //endregion

        // Reload the logged-in user from local storage
        mUser = getLoginUser();

        // Search texts for toolbar
        SharedPreferences mainPref = getSharedPreferences("SoldaTix", 0);
        // Read on every resume so a value saved by another screen is picked up here.
        mTadaCardNo = mainPref.getString("TADA_CARD_NO", "");
        // Clears a query left from earlier so the search box opens empty.
        tvSearchToolbar.setText("");

        mDeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // Reloaded each time so a number or prefix saved by the phone-input or OTP screens reaches
        // the next verifyPhone call.
        mOtpLastPhoneNumber = mainPref.getString("OTP_LAST_PHONE_NUMBER", "");
        mOtpLastPhonePrefix = mainPref.getString("OTP_LAST_PHONE_PREFIX", "");

        // Set toolbar and bottom nav visibility
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frameContainer);
        // ProductV2Fragment is not in this list, so resuming on the product tab hides both bars;
        // the 2-second timer then shows the toolbar again but leaves the bottom bar hidden.
        if (currentFragment instanceof HomeV2Fragment
                || currentFragment instanceof ServiceV2Fragment
                || currentFragment instanceof MoreV2Fragment
                || currentFragment instanceof PromoV2Fragment) {
            setBottomNavigationVisibility(true);
            setToolbarVisibility(true);
        } else {
            setBottomNavigationVisibility(false);
            setToolbarVisibility(false);
        }

        // Catch incoming deep-link
        Intent intent = getIntent();
        // The deep link is taken from the intent that started the activity.
        Uri data = intent.getData();
        // The link is handled once, so later resumes do not run it again
        intent.setData(null);
        // A link with no path segments, such as the bare host, is ignored.
        if (data != null && !data.getPathSegments().isEmpty()) {
            // Path segments exclude the host and query: "/posts/articles/my-slug" gives ["posts",
            // "articles", "my-slug"].
            mDeepLinkParameterList = data.getPathSegments();

            // We need to determine what is the prefix
            String deepLinkType = mDeepLinkParameterList.get(0);
            // Activation links are handed off to the browser; the copied link rebuilds the first
            // three segments, so the code is expected as the third segment.
            if (deepLinkType.equalsIgnoreCase("users") && mDeepLinkParameterList.size() > 1 && mDeepLinkParameterList.get(1).equalsIgnoreCase("activate")) {
                // Activation continues in the browser with the copied link
                CustomDialog cd = new CustomDialog(
                        mContext,
                        "Harap lanjutkan proses aktivasi melalui browser. Tekan 'Salin Kode' untuk menyalin kode aktivasi, " +
                                "buka mobile browser, dan tempelkan salinan pada address bar.\n\n" +
                                "Setelah proses aktivasi berhasil, Anda bisa membuka aplikasi ini kembali.",
                        "Proses Aktivasi",
                        "Salin Kode",
                        "Batal",
                        new CustomDialog.ActionListener() {
                            @Override
                            public void onPositiveAction() {
                                // Copy the link to clipboard
                                String linkToCopy = "https://app-host.example/" + mDeepLinkParameterList.get(0) + "/" + mDeepLinkParameterList.get(1) + "/" + mDeepLinkParameterList.get(2);
                                // Only the copy button leaves the app running; the other two
                                // choices below end the process.
                                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("Link Aktivasi", linkToCopy);
                                clipboard.setPrimaryClip(clip);
                                Toast.makeText(mContext, "URL aktivasi telah disalin", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNegativeAction() {
                                // Cancelling ends the whole process, not just the dialog.
                                System.exit(0);
                            }

                            @Override
                            public void onClose() {
                                System.exit(0);
                            }
                        }
                );
                // The dialog does not block this method: after showing it, onResume carries on
                // into doActionsAfterPermissionsGranted.
                cd.showDialog();
            } else {
                if (deepLinkType.equalsIgnoreCase("product")) {
                    // The second segment selects the action. Example:
                    // "/product/category/skin-care?affId=A1" gives CATEGORY with slug "skin-care",
                    // while "/product/serum?affId=A1" gives PRODUCT with slug "serum".
                    String categoryProduct = mDeepLinkParameterList.size() > 1 ? mDeepLinkParameterList.get(1) : null;
                    if (categoryProduct != null) {
                        String handlerPrefix = "PRODUCT";
                        if (categoryProduct.equalsIgnoreCase("category")) {
                            handlerPrefix = "CATEGORY";
                        }

                        try {
                            // Without an affId query parameter the link is only reported through
                            // Config.sendTelegram and no screen is opened.
                            String affId = data.getQueryParameter("affId");
                            Config.sendTelegram(mContext, CLASS_TAG + "\n- Deep link product/category with affiliate handler => Action : " + handlerPrefix + "\n- Deep link product/category with affiliate handler => Affiliate ID : " + affId, "");
                            if (affId != null && !affId.equalsIgnoreCase("")) {
                                // The last path segment is the slug
                                deepLinkProductWithAffiliateHandler(affId, handlerPrefix, mDeepLinkParameterList.get(mDeepLinkParameterList.size() - 1));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (deepLinkType.equalsIgnoreCase("posts") && mDeepLinkParameterList.size() == 3) {
                    try {
                        String mainContentType = mDeepLinkParameterList.get(1);
                        String targetArticle = mDeepLinkParameterList.get(2);
                        Config.sendTelegram(mContext, CLASS_TAG + "Deep link posts handler : " + mainContentType + "/" + targetArticle, "");
                        deepLinkArticleHandler(mainContentType, targetArticle);
                    } catch (Exception e) {
                        // Any exception from the handler is reported with its message and then
                        // swallowed, so onResume continues.
                        Config.sendTelegram(mContext, CLASS_TAG + " Deep link posts handler error : " + e.getMessage(), "");
                        e.printStackTrace();
                    }
                } else {
                    // Unknown link types are rebuilt from their path segments and opened in an
                    // external viewer. Example: segments ["a", "b"] give the base host plus
                    // "/a/b"; the query string is not carried over.
                    String goToThisURL = "https://app-host.example";
                    for (int i = 0; i < mDeepLinkParameterList.size(); i++) {
                        String pathSegment = mDeepLinkParameterList.get(i);
                        goToThisURL += "/" + pathSegment;
                    }

                    Config.sendTelegram(mContext, CLASS_TAG + "[onResume] Deep link parameter not found, opening url " + goToThisURL, "");
                    Intent goesToUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(goToThisURL));
                    startActivity(goesToUrl);
                }
            }
        }

        // Do some actions after permission is granted
        doActionsAfterPermissionsGranted();
    }

    @Override
    public void onBackPressed() {
        // If searchbox is opened, then hide the box
        if (divSearchBox.getVisibility() == View.VISIBLE) {
            // While the search box is open, back only closes it and leaves the fragments alone.
            divSearchBox.setVisibility(View.GONE);
            return;
        }

        // A count of 1 means only the HOME entry pushed in onCreate is left.
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frameContainer);
        // On home or the last entry, a stored user sends the task to the background with the
        // activity kept alive, while a guest is asked to confirm exit.
        if (backStackEntryCount == 1 || currentFragment instanceof HomeV2Fragment) {
            if (mUser != null) {
                moveTaskToBack(true);
            } else {

                // CustomDialog is used when Config.isContextValid passes; otherwise a plain
                // AlertDialog offers the same choice.
                if (Config.isContextValid(mContext)) {
                    CustomDialog cd = new CustomDialog(
                            mContext,
                            "Keluar aplikasi?",
                            "Konfirmasi Keluar",
                            "Ya",
                            "Batal",
                            new CustomDialog.ActionListener() {
                                @Override
                                public void onPositiveAction() {
                                    // finishAffinity closes this activity together with those
                                    // below it in the same task.
                                    finishAffinity();
                                }

                                @Override
                                public void onClose() {

                                }

                                @Override
                                public void onNegativeAction() {

                                }
                            }
                    );
                    cd.showDialog();
                } else {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setMessage("Keluar aplikasi?");
                    dialogBuilder.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Kill and exit the app
                            finishAffinity();
                        }
                    });
                    dialogBuilder.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    dialogBuilder.create().show();
                }

            }
        } else if (currentFragment instanceof TadaWebviewV2Fragment) {
            // Let the web view navigate back
            TadaWebviewV2Fragment tw = (TadaWebviewV2Fragment) currentFragment;
            // The web view fragment handles its own back navigation, and the fragment back stack
            // is not popped.
            tw.goBack();
        } else if (currentFragment instanceof PaymentV2Fragment) {
            // Back from payment always goes to home
            FragmentToVisit.setFragmentName("HOME");
            // Pushes a fresh HOME entry instead of popping back through the payment flow.
            goToFragment("HOME", null);
        } else if (currentFragment instanceof ProductV2Fragment
                || currentFragment instanceof ProductListV2Fragment
                || currentFragment instanceof ServiceV2Fragment
                || currentFragment instanceof PromoV2Fragment
                || currentFragment instanceof MoreV2Fragment) {
            // Tabs go to home through a new transaction as well; unlike the payment branch,
            // FragmentToVisit is not updated here.
            goToFragment("HOME", null);
        } else {
            // Show again bottom navigation if the flag is TRUE
            if (mBottomNavWillBeVisibleOnBack) {
                // Detail screens opened from a tab hide the bars and set these flags; they are
                // restored before the pop so the tab underneath appears with its bars.
                btmNavigation.setVisibility(View.VISIBLE);
                mBottomNavWillBeVisibleOnBack = false;
            }

            // Show again toolbar if the flag is TRUE
            if (mToolbarWillBeVisibleOnBack) {
                mToolbar.setVisibility(View.VISIBLE);
                mToolbarWillBeVisibleOnBack = false;
            }

            // Regular pop process
            getSupportFragmentManager().popBackStack();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Progress text on the hidden status label, set before the result is examined.
        tvFunc.setText("Cek hasil aktivitas...");

        // Called first so fragments that started an activity for a result still receive it.
        super.onActivityResult(requestCode, resultCode, data);

        // Handle result of the activity with request code==1, that is for adding user profile picture from local
        if (requestCode == 1) {
            // Request code 1 is a gallery pick; a cancelled pick or a result with no data URI
            // leaves the avatar unchanged.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    if (data.getData() != null) {
                        try {
                            Uri mImageUri = data.getData();
                            // Decodes the picked image at full size through MediaStore; an
                            // IOException shows a toast and leaves the avatar as it was.
                            Bitmap profileBitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), mImageUri);
                            profileBitmap.compress(Bitmap.CompressFormat.JPEG, 70, new ByteArrayOutputStream());
                            ivAvatarProfile.setImageBitmap(profileBitmap);
                        } catch (IOException e) {
                            Toast.makeText(mContext, "Terjadi kesalahan. Silahkan ulangi kembali", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // Handle result of the activity with request code==1777, that is for adding user profile picture from cam
        if (requestCode == 1777 && resultCode == RESULT_OK) {
            // The camera result is read from the file named by mCameraImageFile under the external
            // storage root.
            File mImgFile = new File(Environment.getExternalStorageDirectory() + File.separator + mCameraImageFile);
            // Config.decodeSampledBitmapFromFile is given 500 and 350 as the requested size, so
            // the photo is not decoded at full camera resolution.
            Bitmap bitmapImg = Config.decodeSampledBitmapFromFile(mImgFile.getAbsolutePath(), 500, 350);
            ivAvatarProfile.setImageBitmap(bitmapImg);

            Uri.fromFile(mImgFile);
        }
    }

    private void bindViews() {
        // The header starts in the logged-out state; setLoginUI switches it once onCreate knows
        // whether a token is stored.
        divLoggedIn = (LinearLayout) findViewById(R.id.divLoggedIn);
        divLoggedIn.setVisibility(View.GONE);

        divLoggedOut = (LinearLayout) findViewById(R.id.divLoggedOut);
        divLoggedOut.setVisibility(View.VISIBLE);

        divLoadingOverlay = (FrameLayout) findViewById(R.id.divLoadingOverlay);
        divLoadingOverlay.setVisibility(View.GONE);
        tvLoading = (TextView) findViewById(R.id.tvLoading);

        LinearLayout divBtnLogin = (LinearLayout) findViewById(R.id.divBtnLogin);
        // Login runs in LoginV2Activity; on return, onResume reloads the user from preferences,
        // and a USER_LOGGED_IN event can switch the header as well.
        divBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogin();
            }
        });

        // Cart
        ImageView btnCart = (ImageView) findViewById(R.id.ivCart);
        // Only checks that a user object exists, not its token, before opening the cart; guests
        // get the login reminder dialog instead.
        btnCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUser != null) {
                    goToFragment("CART", null);
                } else {
                    showLoginReminderDialog();
                }
            }
        });

        // Logout
        ImageView ivLogout = (ImageView) findViewById(R.id.ivLogout);
        ivLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLogout();
            }
        });

        ImageView ivAccount = (ImageView) findViewById(R.id.ivAccount);
        // The account menu is rebuilt on each tap and anchored to the icon; MenuItemListener
        // handles the choices.
        ivAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(mContext, ivAccount);
                popupMenu.getMenuInflater().inflate(R.menu.popup_account, popupMenu.getMenu());

                popupMenu.setOnMenuItemClickListener(new MenuItemListener());
                popupMenu.show();
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    private void bindToolbarViews() {
        // The search hint and autocomplete scope follow the screen showing when the icon is
        // tapped. Example: on ArticleDetailV2Fragment the adapter is built with "Artikel"; on a
        // screen not listed it gets "" and the general hint.
        ImageView ivSearch = (ImageView) findViewById(R.id.ivSearch);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                divSearchBox.setVisibility(View.VISIBLE);
                tvSearchToolbar.setHint("Cari produk/artikel/promo...");

                String whichMenu = "";

                // Look up for which menu is being active
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frameContainer);
                if (currentFragment instanceof ProductV2Fragment) {
                    tvSearchToolbar.setHint("Cari produk...");
                    whichMenu = "Produk";
                } else if (currentFragment instanceof ArticleV2Fragment
                        || currentFragment instanceof ArticleDetailV2Fragment) {
                    tvSearchToolbar.setHint("Cari artikel...");
                    whichMenu = "Artikel";
                } else if (currentFragment instanceof PromoV2Fragment
                        || currentFragment instanceof PromoNewsDetailV2Fragment) {
                    tvSearchToolbar.setHint("Cari promo...");
                    whichMenu = "Promo";
                } else if (currentFragment instanceof ServiceV2Fragment) {
                    tvSearchToolbar.setHint("Cari layanan...");
                    whichMenu = "Service";
                }

                // A new adapter is set on every open so suggestions use the scope chosen above.
                tvSearchToolbar.setAdapter(new GenericAutoCompleteAdapter(mContext, whichMenu));
                tvSearchToolbar.requestFocus();
            }
        });

        // Assigned here, before any back press or resume can read it; it starts hidden until the
        // search icon is tapped.
        divSearchBox = (LinearLayout) findViewById(R.id.divSearchBox);
        divSearchBox.setVisibility(View.GONE);
        CardView cvSearchToolbar = (CardView) mToolbar.findViewById(R.id.cvSearchToolbar);

        ImageView ivClearToolbar = (ImageView) mToolbar.findViewById(R.id.ivClearToolbar);
        // The first tap clears the typed text and keeps focus, and a tap on an already empty field
        // closes the search box.
        ivClearToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvSearchToolbar.getText().length() > 0) {
                    tvSearchToolbar.setText("");
                    tvSearchToolbar.requestFocus();
                } else {
                    divSearchBox.setVisibility(View.GONE);
                }
            }
        });

        // Assigned after the click listeners that use it; they only run after binding has
        // finished, so the field is set by then.
        tvSearchToolbar = (DelayAutoCompleteTextView) mToolbar.findViewById(R.id.tvSearchToolbar);
        // Suggestions appear only after 5 characters have been typed.
        tvSearchToolbar.setThreshold(5);
        // Adapter with no scope, used until the search icon sets a scoped one.
        tvSearchToolbar.setAdapter(new GenericAutoCompleteAdapter(mContext));
        tvSearchToolbar.setLoadingIndicator((ProgressBar) mToolbar.findViewById(R.id.pbToolbar));
        tvSearchToolbar.setClearIndicator((ImageView) mToolbar.findViewById(R.id.ivClearToolbar));
        // Routes a chosen suggestion by its content type: Produk, Artikel, Service and Promo each
        // open their detail screen, and any other type opens nothing although the flags below are
        // still set.
        tvSearchToolbar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hides the keyboard first so it does not cover the detail screen about to open.
                Config.hideKeyboard(mContext);
                GenericSearchResultModel selectedItem = (GenericSearchResultModel) parent.getItemAtPosition(position);
                tvSearchToolbar.setText(selectedItem.getTitle());

                // Prepare bundle
                Bundle objBundle = new Bundle();
                objBundle.putBoolean("FROM_SEARCH", true);
                // The generic RESULT_* keys go into the bundle for every type; Artikel, Service
                // and Promo also add an int "id" and their own keys below.
                objBundle.putString("RESULT_ID", "" + selectedItem.getId());
                objBundle.putString("RESULT_TITLE", selectedItem.getTitle());
                objBundle.putString("RESULT_CONTENT_TYPE", selectedItem.getContentType());
                objBundle.putString("RESULT_CONTENT_SUMMARY", selectedItem.getContentSummary());

                // The detail screens hide the bars, so back from them should bring both bars back.
                mBottomNavWillBeVisibleOnBack = true;
                mToolbarWillBeVisibleOnBack = true;

                tvSearchToolbar.setText(selectedItem.getTitle());

                // The content type is compared without regard to case; the four checks are
                // separate, but one value can match at most one of them.
                if (selectedItem.getContentType().equalsIgnoreCase("Produk")) {
                    objBundle.putBoolean("FROM_SEARCH", true);
                    objBundle.putString("PRODUCT_ID", "" + selectedItem.getId());
                    goToFragment("PRODUCT_DETAIL", objBundle);
                }
                if (selectedItem.getContentType().equalsIgnoreCase("Artikel")) {
                    objBundle.putInt("id", selectedItem.getId());
                    objBundle.putString("title", selectedItem.getTitle());
                    objBundle.putString("image", selectedItem.getImage());
                    objBundle.putString("name", selectedItem.getName());
                    objBundle.putString("content", selectedItem.getContent());
                    objBundle.putString("updated_at", selectedItem.getUpdatedAt());

                    // Reset variables of listening fragments
                    EventBus.getDefault().post(new EventBusMessageEvent("EVENT_RESET_VARS", 0));

                    goToFragment("ARTICLE_DETAIL", objBundle);
                }
                if (selectedItem.getContentType().equalsIgnoreCase("Service")) {
                    objBundle.putInt("id", selectedItem.getId());
                    objBundle.putString("title", selectedItem.getTitle());
                    objBundle.putString("image", selectedItem.getImage());
                    objBundle.putString("name", selectedItem.getName());
                    objBundle.putString("updated_at", selectedItem.getUpdatedAt());

                    // Reset variables of listening fragments
                    EventBus.getDefault().post(new EventBusMessageEvent("EVENT_RESET_VARS", 0));
                    goToFragment("SERVICE_DETAIL", objBundle);
                }

                if (selectedItem.getContentType().equalsIgnoreCase("Promo")) {
                    objBundle.putInt("id", selectedItem.getId());
                    objBundle.putString("title", selectedItem.getTitle());
                    objBundle.putString("image", selectedItem.getImage());
                    objBundle.putString("updated_at", selectedItem.getUpdatedAt());
                    goToFragment("PROMO_NEWS_DETAIL", objBundle);
                }
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    private void bindBottomNavViews() {
        // Each tab below only passes its key to goToFragment, which highlights the tab and shows
        // both bars.
        btmNavigation = (RelativeLayout) findViewById(R.id.btmNavigation);

        LinearLayout divBottomNavHome = (LinearLayout) findViewById(R.id.divBottomNavHome);
        ivBottomNavHome = (ImageView) findViewById(R.id.ivBottomNavHome);
        tvBottomNavHome = (TextView) findViewById(R.id.tvBottomNavHome);
        divBottomNavHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToFragment("HOME", null);
            }
        });

        LinearLayout divBottomNavProducts = (LinearLayout) findViewById(R.id.divBottomNavProducts);
        ivBottomNavProducts = (ImageView) findViewById(R.id.ivBottomNavProducts);
        tvBottomNavProducts = (TextView) findViewById(R.id.tvBottomNavProducts);
        divBottomNavProducts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToFragment("PRODUCTS", null);
            }
        });

        LinearLayout divBottomNavServices = (LinearLayout) findViewById(R.id.divBottomNavServices);
        ivBottomNavServices = (ImageView) findViewById(R.id.ivBottomNavServices);
        tvBottomNavServices = (TextView) findViewById(R.id.tvBottomNavServices);
        divBottomNavServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToFragment("SERVICES", null);
            }
        });

        LinearLayout divBottomNavPromo = (LinearLayout) findViewById(R.id.divBottomNavPromo);
        ivBottomNavPromo = (ImageView) findViewById(R.id.ivBottomNavPromo);
        tvBottomNavPromo = (TextView) findViewById(R.id.tvBottomNavPromo);
        divBottomNavPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToFragment("PROMO", null);
            }
        });

        LinearLayout divBottomNavMore = (LinearLayout) findViewById(R.id.divBottomNavMore);
        ivBottomNavMore = (ImageView) findViewById(R.id.ivBottomNavMore);
        tvBottomNavMore = (TextView) findViewById(R.id.tvBottomNavMore);
        divBottomNavMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToFragment("MORE", null);
            }
        });
    }

    private RequestQueue getRequestQueue() {
        // Built with the application context so the queue does not hold on to the activity; after
        // onDestroy clears the field, the next call makes a new queue.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    private void stopCheckerTimer() {
        // Stop checker for bottom nav and toolbar
        if (mBottomNavAndToolbarCheckerTimer != null) {
            // cancel stops future runs, purge drops the cancelled task from the timer's queue, and
            // clearing the field makes a second call do nothing.
            mBottomNavAndToolbarCheckerTimer.cancel();
            mBottomNavAndToolbarCheckerTimer.purge();
            mBottomNavAndToolbarCheckerTimer = null;
        }
    }

    public void setBottomNavigationVisibility(boolean isVisible) {
        if (btmNavigation != null) {
            // Uses GONE, which is the state the 2-second checker looks for when deciding to show
            // the bar again.
            btmNavigation.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setBottomNavigationVisibilityOnBack(boolean isVisible) {
        // Lets a fragment that hides the bar ask for it to be shown again when the user presses
        // back from it.
        mBottomNavWillBeVisibleOnBack = isVisible;
    }

    private void googlePrepareSignIn() {
        // Requests an ID token for the client ID in the string resource, plus email and profile;
        // this activity uses the client only for signing out in confirmLogout.
        String googleClientId = this.getString(R.string.android_client_id_release);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(googleClientId)
                .requestEmail()
                .requestProfile()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    public boolean isBottomNavigationVisible() {
        // False while the bar has not been bound yet, as well as when it is hidden.
        return btmNavigation != null && btmNavigation.getVisibility() == View.VISIBLE;
    }

    public void setToolbarVisibility(boolean isVisible) {
        if (mToolbar == null) {
            return;
        }
        mToolbar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setToolbarVisibilityOnBack(boolean isVisible) {
        mToolbarWillBeVisibleOnBack = isVisible;
    }

    public boolean isToolbarVisible() {
        // Unlike setToolbarVisibility it has no null check, so it may only be called after
        // onCreate has bound the toolbar.
        return mToolbar.getVisibility() == View.VISIBLE;
    }

    public void setLoginUI(boolean isLoggedIn) {
        // The logged-in and logged-out header groups are always set to opposite states.
        divLoggedIn.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        divLoggedOut.setVisibility(!isLoggedIn ? View.VISIBLE : View.GONE);
    }

    public void showLogin() {
        // Opens the login screen without requesting a result; the outcome reaches this activity
        // through onResume.
        Intent objIntent = new Intent(mContext, LoginV2Activity.class);
        startActivity(objIntent);
    }

    // Logout confirmation, also used by the account menu
    private void confirmLogout() {
        // CustomDialog when Config.isContextValid passes, otherwise a plain AlertDialog with the
        // same logout steps.
        if (Config.isContextValid(mContext)) {
            CustomDialog cd = new CustomDialog(
                    mContext,
                    "Logout dari aplikasi ?",
                    "Konfirmasi Keluar",
                    "Ya",
                    "Batal",
                    new CustomDialog.ActionListener() {
                        @Override
                        public void onPositiveAction() {
                            // Sign-out from google if currently using the feature
                            if (mGoogleSignInClient != null) {
                                // Google sign-out runs asynchronously and its result is ignored;
                                // the local logout below continues without waiting for it.
                                mGoogleSignInClient.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
                                    public void onComplete(@NonNull Task<Void> task) {
                                        // Do nothing
                                    }
                                });
                            }

                            // Config.forceLogout runs before the field is cleared; mUser is set to
                            // null here as well, so checks in this activity see a guest at once
                            // rather than on the next resume.
                            Config.forceLogout(mContext);

                            // Reset the logged in user
                            mUser = null;

                            setLoginUI(false);
                            // After logout, home opens in the logged-out state.
                            goToFragment("HOME", null);
                        }

                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onNegativeAction() {

                        }
                    });
            cd.showDialog();
        } else {
            // Fallback dialog when the context is not valid for the custom dialog
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            dialogBuilder.setMessage("Logout dari aplikasi ?");
            dialogBuilder.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Sign-out from google if currently using the feature
                    if (mGoogleSignInClient != null) {
                        // Same steps as the custom dialog's positive action.
                        mGoogleSignInClient.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
                            public void onComplete(@NonNull Task<Void> task) {
                                // Do nothing
                            }
                        });
                    }

                    Config.forceLogout(mContext);

                    // Reset the logged in user
                    mUser = null;

                    setLoginUI(false);
                    goToFragment("HOME", null);
                }
            });
            dialogBuilder.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            dialogBuilder.create().show();
        }
    }

    // Set selected bottom menu item: reset every menu item first, then highlight the current one
    public void setSelectedItem(String whichMenu) {
        // Prepare default UI states
        tvBottomNavHome.setTextColor(getResources().getColor(R.color.grey));
        tvBottomNavHome.setTypeface(null, Typeface.NORMAL);
        ivBottomNavHome.setColorFilter(getResources().getColor(R.color.grey));

        tvBottomNavProducts.setTextColor(getResources().getColor(R.color.grey));
        tvBottomNavProducts.setTypeface(null, Typeface.NORMAL);
        ivBottomNavProducts.setColorFilter(getResources().getColor(R.color.grey));

        tvBottomNavServices.setTextColor(getResources().getColor(R.color.grey));
        tvBottomNavServices.setTypeface(null, Typeface.NORMAL);
        ivBottomNavServices.setColorFilter(getResources().getColor(R.color.grey));

        tvBottomNavPromo.setTextColor(getResources().getColor(R.color.grey));
        tvBottomNavPromo.setTypeface(null, Typeface.NORMAL);
        ivBottomNavPromo.setColorFilter(getResources().getColor(R.color.grey));

        tvBottomNavMore.setTextColor(getResources().getColor(R.color.grey));
        tvBottomNavMore.setTypeface(null, Typeface.NORMAL);
        ivBottomNavMore.setColorFilter(getResources().getColor(R.color.grey));

        // Customize selected menu
        if (whichMenu.equalsIgnoreCase("HOME")) {
            // A key that matches none of these leaves every tab grey. Example: "MORE" greys the
            // other four and makes only More bold in the primary colour.
            tvBottomNavHome.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvBottomNavHome.setTypeface(null, Typeface.BOLD);
            ivBottomNavHome.setColorFilter(getResources().getColor(R.color.colorPrimary));
        }

        if (whichMenu.equalsIgnoreCase("PRODUCTS")) {
            tvBottomNavProducts.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvBottomNavProducts.setTypeface(null, Typeface.BOLD);
            ivBottomNavProducts.setColorFilter(getResources().getColor(R.color.colorPrimary));
        }

        if (whichMenu.equalsIgnoreCase("SERVICES")) {
            tvBottomNavServices.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvBottomNavServices.setTypeface(null, Typeface.BOLD);
            ivBottomNavServices.setColorFilter(getResources().getColor(R.color.colorPrimary));
        }

        if (whichMenu.equalsIgnoreCase("PROMO")) {
            tvBottomNavPromo.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvBottomNavPromo.setTypeface(null, Typeface.BOLD);
            ivBottomNavPromo.setColorFilter(getResources().getColor(R.color.colorPrimary));
        }

        if (whichMenu.equalsIgnoreCase("MORE")) {
            tvBottomNavMore.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvBottomNavMore.setTypeface(null, Typeface.BOLD);
            ivBottomNavMore.setColorFilter(getResources().getColor(R.color.colorPrimary));
        }
    }

    public void goToFragment(String toFragment, Bundle objBundle) {
        // The transaction is started before the key is resolved; if nothing matches, the method
        // returns without committing it.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // Keys are matched without regard to case in separate checks; each key is handled by at
        // most one of them.
        if (toFragment.equalsIgnoreCase("HOME")) {
            mNewFragment = new HomeV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("PROMO")) {
            mNewFragment = new PromoV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("PROMO_NEWS_DETAIL")) {
            mNewFragment = new PromoNewsDetailV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("PROMO_COUPON_DETAIL")) {
            mNewFragment = new PromoCouponDetailV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("PRODUCTS")) {
            mNewFragment = new ProductV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("PRODUCT_DETAIL")) {
            mNewFragment = new ProductDetailV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("ARTICLES")) {
            mNewFragment = new ArticleV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("ARTICLE_DETAIL")) {
            mNewFragment = new ArticleDetailV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("SERVICES")) {
            mNewFragment = new ServiceV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("SERVICE_DETAIL")) {
            mNewFragment = new ServiceDetailV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("BRANCHES")) {
            mNewFragment = new BranchV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("TERMS_CONDITIONS")) {
            mNewFragment = new TermsConditionV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("ABOUT")) {
            mNewFragment = new AboutV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("CONTACT_US")) {
            mNewFragment = new ContactUsV2Fragment();
        }
        if (toFragment.equalsIgnoreCase("PHOTO_CONSULTATION")) {
            mNewFragment = new PhotoConsultationV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("PHOTO_CONSULTATION_DETAIL")) {
            mNewFragment = new PhotoConsultationDetailV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("VIDEO_CONSULTATION")) {
            mNewFragment = new VideoConsultationV2Fragment();
        }
        if (toFragment.equalsIgnoreCase("VIDEO_CONSULTATION_NEW")) {
            mNewFragment = new VideoConsultationNewV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("VIDEO_CONSULTATION_DETAIL")) {
            mNewFragment = new VideoConsultationDetailV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("CHAT_CONSULTATION")) {
            mNewFragment = new ChatConsultationV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("CHAT_CONSULTATION_DETAIL")) {
            mNewFragment = new ChatConsultationDetailV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("CART")) {
            mNewFragment = new CartV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("PAYMENT")) {
            mNewFragment = new PaymentV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("CHECKOUT")) {
            mNewFragment = new CheckOutV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("ORDER_HISTORY")) {
            mNewFragment = new OrderV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("ORDER_HISTORY_DETAIL")) {
            mNewFragment = new OrderDetailV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("TIM_DOKTER")) {
            mNewFragment = new DokterV2Fragment();
        }
        if (toFragment.equalsIgnoreCase("VOUCHER")) {
            // The voucher web view is built with the phone from the last NONE verification answer.
            mNewFragment = TadaWebviewV2Fragment.newInstance(mPhone);
        }

        if (toFragment.equalsIgnoreCase("TOKEN")) {
            mNewFragment = new TokenV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("MORE")) {
            mNewFragment = new MoreV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("PROFILE")) {
            mNewFragment = new ProfileV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("FAQ")) {
            mNewFragment = new FAQV2Fragment();
        }

        if (toFragment.equalsIgnoreCase("TESTIMONIAL")) {
            mNewFragment = new TestimoniFragment();
        }

        if (mNewFragment == null) {
            // Shown when no branch has produced a fragment.
            Toast.makeText(mContext, "Maaf, fitur belum tersedia pada versi ini", Toast.LENGTH_SHORT).show();
            return;
        }

        // The five main tabs show both bars; other screens leave the bars as they are, and the
        // caller or the fragment decides.
        if (mNewFragment instanceof HomeV2Fragment
                || mNewFragment instanceof ProductV2Fragment
                || mNewFragment instanceof ServiceV2Fragment
                || mNewFragment instanceof PromoV2Fragment
                || mNewFragment instanceof MoreV2Fragment) {
            setToolbarVisibility(true);
            setBottomNavigationVisibility(true);
        }

        // Highlight the matching bottom menu item
        if (mNewFragment instanceof HomeV2Fragment) {
            // Only the five main tabs change the highlight; opening a detail screen keeps the tab
            // that was highlighted before.
            setSelectedItem("HOME");
        }

        if (mNewFragment instanceof ProductV2Fragment) {
            setSelectedItem("PRODUCTS");
        }

        if (mNewFragment instanceof ServiceV2Fragment) {
            setSelectedItem("SERVICES");
        }

        if (mNewFragment instanceof PromoV2Fragment) {
            setSelectedItem("PROMO");
        }

        if (mNewFragment instanceof MoreV2Fragment) {
            setSelectedItem("MORE");
        }

        if (objBundle != null) {
            // Arguments are set only when the caller passed a bundle; with null the fragment gets
            // none.
            mNewFragment.setArguments(objBundle);
        }

        // Product detail is added on top of the current fragment, everything else replaces it
        if (mNewFragment instanceof ProductDetailV2Fragment) {
            // Product detail is added over the current fragment, which stays in the container
            // underneath; the fragment has no tag yet, so the back stack entry is unnamed, as in
            // the replace branch.
            fragmentTransaction.add(R.id.frameContainer, mNewFragment);
            fragmentTransaction.addToBackStack(mNewFragment.getTag());
        } else {
            // Replace removes the current fragment, and popping this entry brings it back.
            fragmentTransaction.replace(R.id.frameContainer, mNewFragment);
            fragmentTransaction.addToBackStack(null);
        }

        // commit schedules the transaction rather than running it at once, so findFragmentById can
        // still return the old fragment right after this call.
        fragmentTransaction.commit();
    }

    public void setOverlayVisibility(boolean overlayDisplayed) {
        divLoadingOverlay.setVisibility(overlayDisplayed ? View.VISIBLE : View.GONE);
        // The text is reset even when the overlay is being hidden, so the next showing starts from
        // this default.
        tvLoading.setText("Mohon tunggu...");
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    private void getActiveCartSession(final boolean reminderEligible) {
        // Check first if user has logged in
        if (mUser == null || mUser.getLoginToken().equalsIgnoreCase("")) {
            // A guest or an empty token skips the check; the overlay is not shown.
            return;
        }

        // Show UI
        divLoadingOverlay.setVisibility(View.VISIBLE);
        // Shows the overlay with cart-check text, overwriting the caller's text.
        tvLoading.setText("Cek keranjang...");

        // The login token is part of the path, so every cart query belongs to the stored user.
        String URL = "https://app-host.example/api/v2/estetika/product/cart/active-session/" + mUser.getLoginToken();
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hide UI
                divLoadingOverlay.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("STATUS");
                    // Only an exact "SUCCESS", in any case, reads the session from PAYLOAD; any
                    // other status takes the else branch below.
                    if (status.equalsIgnoreCase("SUCCESS")) {
                        // Save session identifier for later use
                        JSONObject payload = jsonObject.optJSONObject("PAYLOAD");

                        if (payload != null) {
                            // A missing or empty session_id is treated as an internal error and
                            // only shows the toast.
                            if (payload.optString("session_id") != null && !payload.optString("session_id").equalsIgnoreCase("")) {
                                // Update cart session number in local storage
                                if (!payload.optString("session_id").equalsIgnoreCase("") || payload.optString("session_id") != null || !payload.optString("session_id").isEmpty()) {
                                    mUser.setActiveCartSession(payload.optString("session_id"));
                                }
                                // The updated user is written back as JSON under "USER", so the
                                // next getLoginUser on resume sees the new cart session.
                                getSharedPreferences("SoldaTix", 0).edit().putString("USER", new Gson().toJson(mUser)).commit();

                                // Display the cart reminder if requested
                                if (reminderEligible) {
                                    // The reminder appears only when the caller asked for it (true
                                    // from the resume path, false from the UPDATE_CART_1 event)
                                    // and the count is above zero. Example: a count of 3 shows
                                    // "Anda masih memiliki <b>3</b> barang di keranjang.".
                                    if (payload.optInt("cart_item_count") > 0) {
                                        // Create cart reminder dialog
                                        LayoutInflater factory = LayoutInflater.from(mContext);

                                        // Inflated with no parent view; the builder sets it as the
                                        // dialog's content below.
                                        final View view = factory.inflate(R.layout.dialog_reminder_cart, null);
                                        mReminderCartDialog = new AlertDialog.Builder(mContext);

                                        LinearLayout divClose = (LinearLayout) view.findViewById(R.id.divClose);
                                        divClose.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The dialog is assigned from show() below, before
                                                // any of these buttons can be tapped.
                                                mShowReminderCartDialog.dismiss();
                                            }
                                        });

                                        TextView tvInfo = (TextView) view.findViewById(R.id.tvInfo);
                                        tvInfo.setText(Html.fromHtml("Anda masih memiliki <b>" + payload.optInt("cart_item_count") + "</b> barang di keranjang."));

                                        LinearLayout divLater = (LinearLayout) view.findViewById(R.id.divLater);
                                        divLater.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mShowReminderCartDialog.dismiss();
                                            }
                                        });

                                        LinearLayout divToCart = (LinearLayout) view.findViewById(R.id.divToCart);
                                        divToCart.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mShowReminderCartDialog.dismiss();
                                                // Login is checked again at tap time, since the user
                                                // may have logged out while the dialog was open.
                                                if (mUser != null && mUser.getLoginToken() != null && !mUser.getLoginToken().equalsIgnoreCase("")) {
                                                    goToFragment("CART", null);
                                                } else {
                                                    showLogin();
                                                }
                                            }
                                        });

                                        mReminderCartDialog.setView(view);
                                        // show() both builds and displays the dialog, and its
                                        // return value is kept so the buttons can dismiss it.
                                        mShowReminderCartDialog = mReminderCartDialog.show();
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, "Terjadi kesalahan internal.\nSilahkan logout dan login kembali.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(mContext, "Terjadi kesalahan internal.\nSilahkan logout dan login kembali.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Store whatever the server returned as the session
                        String MESSAGE = jsonObject.optString("PAYLOAD");
                        // On a non-success status, PAYLOAD is read as a string and saved as the
                        // cart session, and the user is persisted just like on success.
                        mUser.setActiveCartSession(MESSAGE);
                        getSharedPreferences("SoldaTix", 0).edit().putString("USER", new Gson().toJson(mUser)).commit();
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON only shows a toast; the stored user is not
                    // changed.
                    Toast.makeText(mContext, "Respon tidak sesuai", Toast.LENGTH_SHORT).show();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hide UI
                divLoadingOverlay.setVisibility(View.GONE);
                // The overlay is hidden on failure as well, so a network error cannot leave it
                // covering the screen.
                Toast.makeText(mContext, "Terjadi kendala jaringan pada proses cek keranjang belanja", Toast.LENGTH_SHORT).show();
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, responseListener, errorListener) {
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        // All requests share the activity's single Volley queue.
        RequestQueue queue = getRequestQueue();
        queue.add(stringRequest);
    }

    private void getPendingOrders(final boolean reminderEligible) {
        // Check for orders waiting for payment
        // Check first if user has logged in
        if (mUser == null || mUser.getLoginToken().equalsIgnoreCase("")) {
            return;
        }

        // Show UI
        divLoadingOverlay.setVisibility(View.VISIBLE);
        // Replaces the cart check's overlay text if that request is still running.
        tvLoading.setText("Cek order...");

        // The path carries the login token and the query filters to orders waiting for payment.
        String URL = "https://app-host.example/api/v2/estetika/orders/" + mUser.getLoginToken() + "?token=YOUR_API_TOKEN&filter=MENUNGGU_PEMBAYARAN";
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hide UI
                divLoadingOverlay.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String STATUS = jsonObject.optString("STATUS");
                    String MESSAGE = jsonObject.optString("MESSAGE");
                    // The status is trimmed before comparison, so surrounding spaces in "SUCCESS"
                    // are accepted here.
                    if (STATUS.trim().equalsIgnoreCase("SUCCESS")) {
                        JSONArray payloadArray = jsonObject.optJSONArray("PAYLOAD");

                        // A missing or non-array PAYLOAD yields null, which the loop condition
                        // stops on without an error.
                        for (int i = 0; payloadArray != null && i < payloadArray.length(); i++) {
                            JSONObject payload = payloadArray.optJSONObject(i);
                            payload.optString("status").equalsIgnoreCase("MENUNGGU PEMBAYARAN");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hide UI
                divLoadingOverlay.setVisibility(View.GONE);
                // Network failures are shown through the Toaster helper rather than Toast.
                Toaster.toast("Terjadi kesalahan jaringan pada proses cek pending order");
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, responseListener, errorListener);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        RequestQueue queue = getRequestQueue();
        queue.add(stringRequest);
    }

    private void getToken() {
        // Check first if user has logged in
        if (mUser == null || mUser.getLoginToken().equalsIgnoreCase("")) {
            // Guests and empty tokens are skipped; the overlay is never shown for this call.
            return;
        }

        // Called on resume and again on every UPDATE_TOKEN event.
        String URL = "https://app-host.example/api/v2/estetika/token/balance/" + mUser.getLoginToken();
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getJSONObject, unlike optJSONObject, throws when PAYLOAD is missing or not
                    // an object, which leads to the internal-error toast.
                    JSONObject PAYLOAD = jsonObject.getJSONObject("PAYLOAD");
                    String USER_TOKEN_BALANCE = PAYLOAD.optString("USER_TOKEN_BALANCE", "-");
                } catch (JSONException e) {
                    e.printStackTrace();

                    Toast.makeText(mContext, "Terjadi kesalahan internal", Toast.LENGTH_LONG).show();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The stack trace is logged before the network toast.
                error.printStackTrace();
                Toast.makeText(mContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_LONG).show();
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, responseListener, errorListener);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        RequestQueue queue = getRequestQueue();
        queue.add(stringRequest);
    }

    // Show login reminder dialog
    private void showLoginReminderDialog() {
        LayoutInflater factory = LayoutInflater.from(mContext);

        // Inflated with no parent view and set as the dialog's content below.
        final View view = factory.inflate(R.layout.dialog_reminder_login, null);
        AlertDialog.Builder logInReminderdialog = new AlertDialog.Builder(mContext);

        LinearLayout divClose = (LinearLayout) view.findViewById(R.id.divClose);
        divClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assigned from show() at the end of this method, before any tap can reach this
                // handler.
                mShowReminderLoginDialog.dismiss();
            }
        });

        TextView tvInfo = (TextView) view.findViewById(R.id.tvInfo);
        tvInfo.setText(Html.fromHtml("Silahkan <b>LOGIN</b> dahulu untuk mengakses fitur ini."));

        LinearLayout divLogin = (LinearLayout) view.findViewById(R.id.divLogin);
        divLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reminder is dismissed before the login screen opens, so it is not still
                // showing on return.
                mShowReminderLoginDialog.dismiss();
                Intent intent = new Intent(mContext, LoginV2Activity.class);
                startActivity(intent);
            }
        });

        logInReminderdialog.setView(view);
        mShowReminderLoginDialog = logInReminderdialog.show();
    }

//<editor-fold> : Event bus receivers

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN, so handlers may touch views.
        // UPDATE_CART_1 refreshes the cart session without showing the reminder dialog.
        if (event.message.equalsIgnoreCase("UPDATE_CART_1")) {
            getActiveCartSession(false);
        }

        // Fetches the token balance again on request from another screen.
        if (event.message.equalsIgnoreCase("UPDATE_TOKEN")) {
            getToken();
        }

        // Consultation requests are checked only for a stored user, not for a non-empty token;
        // guests get the login reminder instead.
        if (event.message.equalsIgnoreCase("CONSULTATION_PHOTO")) {
            if (mUser != null) {
                goToFragment("PHOTO_CONSULTATION", null);
            } else {
                showLoginReminderDialog();
            }
        }

        if (event.message.equalsIgnoreCase("CONSULTATION_VIDEO")) {
            if (mUser != null) {
                goToFragment("VIDEO_CONSULTATION", null);
            } else {
                showLoginReminderDialog();
            }
        }

        if (event.message.equalsIgnoreCase("CONSULTATION_CHAT")) {
            if (mUser != null) {
                goToFragment("CHAT_CONSULTATION", null);
            } else {
                showLoginReminderDialog();
            }
        }

        // Only switches the header; mUser itself is reloaded from preferences on the next resume.
        if (event.message.equalsIgnoreCase("USER_LOGGED_IN")) {
            setLoginUI(true);
        }
    }
//</editor-fold>

    // Handles clicks on the account popup menu
    private class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The three menu IDs are checked separately, and any other item is still reported as
            // handled.
            if (item.getItemId() == R.id.mnMyAccount) {
                goToFragment("PROFILE", null);
            }

            if (item.getItemId() == R.id.mnMyToken) {
                goToFragment("TOKEN", null);
            }

            if (item.getItemId() == R.id.mnSignOut) {
                confirmLogout();
            }

            // Returning true tells PopupMenu the click was consumed.
            return true;
        }
    }

    /**
     * Hidden status label bound in onCreate; the permission, result and verification steps write
     * their progress into it.
     */
    private TextView tvFunc;

    @SuppressWarnings("deprecation")
    private void showPopup(final AppCompatActivity context, Point p) {
        // Inflate the popup layout
        LinearLayout viewGroup = (LinearLayout) context.findViewById(R.id.popup);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so its size comes from the WRAP_CONTENT values set on the
        // popup below.
        View layout = layoutInflater.inflate(R.layout.popup_custom_img_src, null);

        // Creating the PopupWindow
        PopupWindow popup = new PopupWindow(context);
        popup.setContentView(layout);
        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key input, including back, while it is showing.
        popup.setFocusable(true);

        // Some offset to align the popup a bit to the left, and a bit down, relative to the given point.

        int OFFSET_X = -20;
        // The popup is placed relative to the given point. Example: p = (100, 200) shows it at
        // (80, 250).
        int OFFSET_Y = 50;

        //Clear the default translucent background
        popup.setBackgroundDrawable(new BitmapDrawable());
        // Displaying the popup at the specified location, + offsets.
        popup.showAtLocation(layout, Gravity.NO_GRAVITY, p.x + OFFSET_X, p.y + OFFSET_Y);
    }

    private void testReminder() {
        Toast.makeText(mContext, "testReminder", Toast.LENGTH_LONG).show();
        // Schedules a video-consultation reminder through VideoConsultNotificationScheduler, with
        // AlarmReceiver as the receiver and every argument written into the code.
        VideoConsultNotificationScheduler.setReminder(mContext, AlarmReceiver.class, 12345, 2018, 6, 9, 7, 54);
    }

    @SuppressLint({"SetTextI18n", "MissingPermission"})
    private void verifyPhone() {
        // Verify the phone registered for this device
        tvFunc.setText("Verifikasi nomor ponsel...");

        // Show UI
        divLoadingOverlay.setVisibility(View.VISIBLE);
        // The overlay stays up until either handler hides it; several outcomes replace this
        // activity with another screen.
        tvLoading.setText("Verifikasi nomor ponsel...");

        // Uri.Builder encodes each query value, so empty phone and prefix values are sent as empty
        // parameters.
        Uri.Builder builder = Uri.parse("https://app-host.example/api/v2/estetika/phone-verification").buildUpon();
        builder.appendQueryParameter("phone", mOtpLastPhoneNumber.equalsIgnoreCase("") ? "" : mOtpLastPhoneNumber);
        builder.appendQueryParameter("prefix", mOtpLastPhonePrefix.equalsIgnoreCase("") ? "" : mOtpLastPhonePrefix);
        // The device ID read in onResume identifies the device to the verification endpoint.
        builder.appendQueryParameter("deviceId", mDeviceId);
        builder.appendQueryParameter("version", String.valueOf(242));
        builder.appendQueryParameter("platform", "android");
        String URL = builder.build().toString();

        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hide UI
                divLoadingOverlay.setVisibility(View.GONE);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String STATUS = jsonObject.optString("STATUS");
                    String MESSAGE = jsonObject.optString("MESSAGE");
                    // A non-success status shows the server's MESSAGE and then sends the user to
                    // the phone-input screen.
                    if (STATUS.equalsIgnoreCase("SUCCESS")) {
                        JSONObject payload = jsonObject.optJSONObject("PAYLOAD");
                        if (payload != null) {
                            String API_ACTION = payload.optString("API_ACTION");
                            // Each redirect below finishes this activity, so coming back from the
                            // next screen starts MainV2Activity fresh.
                            if (API_ACTION.equalsIgnoreCase("SHOW_FORM_PHONE")) {
                                Intent objIntent = new Intent(mContext, InputPhoneV2Activity.class);
                                objIntent.putExtra("DEVICE_ID", mDeviceId);
                                startActivity(objIntent);
                                finish();
                            } else if (API_ACTION.equalsIgnoreCase("SHOW_FORM_OTP")) {
                                // Split the registered phone into prefix and number, then show the OTP form
                                String mOtpLastPhoneNumberLocal = payload.optString("TREG_PHONE", "");
                                // TREG_PHONE is split at the given prefix length. Example:
                                // "62812345" with length 2 gives prefix "62" and number "812345";
                                // a length of 0 keeps the whole string as the number with an empty
                                // prefix.
                                int mOtpLastPhonePrefixLength = payload.optInt("TREG_PHONE_PREFIX_LENGTH", 0);
                                String mOtpLastPhonePrefixLocal = "";
                                if (mOtpLastPhonePrefixLength > 0) {
                                    mOtpLastPhonePrefixLocal = mOtpLastPhoneNumberLocal.substring(0, mOtpLastPhonePrefixLength);
                                    mOtpLastPhoneNumberLocal = mOtpLastPhoneNumberLocal.substring(mOtpLastPhonePrefixLength);
                                }

                                Intent objIntent = new Intent(mContext, VerifyOtpV2Activity.class);
                                objIntent.putExtra("DEVICE_ID", mDeviceId);
                                objIntent.putExtra("PHONE", mOtpLastPhoneNumberLocal);
                                objIntent.putExtra("PREFIX", mOtpLastPhonePrefixLocal);
                                startActivity(objIntent);
                                finish();
                            } else if (API_ACTION.equalsIgnoreCase("NONE")) {
                                mPhone = payload.optString("TREG_PHONE", "");

                                if (!mPhone.equalsIgnoreCase("")) {
                                    // Register the phone as Urban Airship named user
                                    UAirship.shared().getNamedUser().setId(Config.getFormattedPhone(mPhone));
                                }
                            }
                        } else {
                            // A success with no PAYLOAD object is treated like an unregistered
                            // phone.
                            Intent objIntent = new Intent(mContext, InputPhoneV2Activity.class);
                            objIntent.putExtra("DEVICE_ID", mDeviceId);
                            startActivity(objIntent);
                            finish();
                        }
                    } else {
                        Toast.makeText(mContext, MESSAGE, Toast.LENGTH_LONG).show();

                        Intent objIntent = new Intent(mContext, InputPhoneV2Activity.class);
                        objIntent.putExtra("DEVICE_ID", mDeviceId);
                        startActivity(objIntent);
                        finish();
                    }
                } catch (JSONException e) {
                    // Only a JSON parse error leaves the user on this screen; the other failures
                    // redirect.
                    e.printStackTrace();

                    Toast.makeText(mContext, "Terjadi kesalahan dalam memproses data", Toast.LENGTH_SHORT).show();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure also sends the user to phone input, so unverified use never
                // continues past this point.
                tvFunc.setText("Proses verifikasi nomor ponsel mengalami kendala");

                // Hide UI
                divLoadingOverlay.setVisibility(View.GONE);
                Toast.makeText(mContext, "Proses verifikasi ponsel mengalami kendala jaringan", Toast.LENGTH_SHORT).show();

                // Re-route to phone input page
                Intent objIntent = new Intent(mContext, InputPhoneV2Activity.class);
                objIntent.putExtra("DEVICE_ID", mDeviceId);
                startActivity(objIntent);
                finish();
            }
        };

        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, responseListener, errorListener);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        // All calls share one Volley queue.
        RequestQueue queue = getRequestQueue();
        // Add the request to the RequestQueue.
        queue.add(stringRequest);
    }

    // Get actual firebase URL from API
    private void getFirebaseUrl() {
        // Check first if user has logged in
        if (mUser == null || mUser.getLoginToken().equalsIgnoreCase("")) {
            // Guests and empty tokens are skipped, so FIREBASE_URL keeps whatever value it had
            // before.
            return;
        }

        String URL = "https://app-host.example/api/v2/estetika/setting/firebase/" + mUser.getLoginToken();
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String STATUS = jsonObject.optString("STATUS");
                    String MESSAGE = jsonObject.optString("MESSAGE");
                    // Unlike most handlers here, the status must match "SUCCESS" in exact case.
                    if (STATUS.equals("SUCCESS")) {
                        // PAYLOAD is read as a plain string and saved unchanged under
                        // FIREBASE_URL.
                        String payload = jsonObject.optString("PAYLOAD");

                        // Save to pref
                        SharedPreferences.Editor prefEditor = mContext.getSharedPreferences("SoldaTix", 0).edit();
                        prefEditor.putString("FIREBASE_URL", payload);
                        prefEditor.commit();
                    } else {
                        Toast.makeText(mContext, MESSAGE, Toast.LENGTH_SHORT).show();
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
                Toast.makeText(mContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
            }
        };

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, responseListener, errorListener);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        RequestQueue queue = getRequestQueue();
        queue.add(stringRequest);
    }

    private UserModel getLoginUser() {
        SharedPreferences mainPref = getSharedPreferences("SoldaTix", 0);
        // Gson returns null for the empty default string, which is how a device with no stored
        // user gets a null mUser.
        return new Gson().fromJson(mainPref.getString("USER", ""), UserModel.class);
    }

    @SuppressLint("SetTextI18n")
    private void deepLinkProductWithAffiliateHandler(String affId, String action /* CATEGORY|PRODUCT */, String slug) {
        // The overlay is shown until the affiliate lookup answers or fails.
        setOverlayVisibility(true);

        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                setOverlayVisibility(false);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String STATUS = jsonObject.optString("STATUS");
                    String MESSAGE = jsonObject.optString("MESSAGE");
                    // An exact "SUCCESS" opens a screen; any other status only shows the server's
                    // MESSAGE.
                    if (STATUS.equals("SUCCESS")) {
                        JSONObject payload = jsonObject.optJSONObject("PAYLOAD");

                        // Redirect customer to the product or the category
                        Bundle objBundle = new Bundle();
                        objBundle.putBoolean("FROM_DEEPLINK", true);
                        objBundle.putString("itemTitle", "");
                        // The category ID is sent for both outcomes; the products list uses it
                        // when no single product is named.
                        objBundle.putInt("categoryId", payload.optInt("CATEGORY_ID"));

                        // A PRODUCT_ID of "-" means no single product, so the product list opens
                        // for the category; otherwise product detail opens over the current screen
                        // and back will restore the bars.
                        if (!payload.optString("PRODUCT_ID").equals("-")) {
                            mBottomNavWillBeVisibleOnBack = true;
                            mToolbarWillBeVisibleOnBack = true;

                            objBundle.putInt("itemId", payload.optInt("PRODUCT_ID"));
                            goToFragment("PRODUCT_DETAIL", objBundle);
                        } else {
                            goToFragment("PRODUCTS", objBundle);
                        }
                    } else {
                        // Show message
                        Toast.makeText(mContext, MESSAGE, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(mContext, "Respon tidak sesuai", Toast.LENGTH_SHORT).show();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                setOverlayVisibility(false);

                Toast.makeText(mContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
            }
        };

        // A POST whose form fields come from getParams below; Volley form-encodes them into the
        // body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://app-host.example/api/v2/estetika/product/affiliate", responseListener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("action", action);
                params.put("affId", affId);
                params.put("slug", slug);
                // Guests send an empty login token, so the lookup still runs for them.
                params.put("loginToken", mUser != null ? mUser.getLoginToken() : "");
                // The device field comes from Config.getRegisterId, not from the ANDROID_ID used
                // by phone verification.
                params.put("deviceId", Config.getRegisterId(mContext));
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));

        RequestQueue queue = getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        queue.add(stringRequest);
    }

    // Opens the article or promo detail for a deep-linked post slug
    private void deepLinkArticleHandler(String mainContentType, String targetArticle) {
        Bundle objBundle = new Bundle();
        // Both detail screens receive only the slug and load the post by it.
        objBundle.putString("slug", targetArticle);

        // Reset variables of listening fragments
        EventBus.getDefault().post(new EventBusMessageEvent("EVENT_RESET_VARS", 0));

        // "articles" and "news-and-events" both open article detail and "promotions" opens promo
        // detail; any other type has the reset event posted but opens nothing.
        if (mainContentType.equalsIgnoreCase("articles") || mainContentType.equalsIgnoreCase("news-and-events")) {
            goToFragment("ARTICLE_DETAIL", objBundle);
        }

        if (mainContentType.equalsIgnoreCase("promotions")) {
            goToFragment("PROMO_NEWS_DETAIL", objBundle);
        }
    }
}
