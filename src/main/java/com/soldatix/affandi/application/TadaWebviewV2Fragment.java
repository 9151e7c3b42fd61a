/*
 * Shows a loyalty-program web page inside a WebView, but only after a server check of the user's
 * phone number. onViewCreated takes the phone from the fragment arguments or from the logged-in
 * user, rewrites it into +62 form and calls checkIsPhoneBoundWithTada, which posts it with Volley.
 * Only a SUCCESS status configures the WebView and loads the page; any other status, a network
 * error or a missing phone sends the activity to HOME. Once the page is up, the WebViewClient
 * routes each navigation: web links stay in the WebView or open social and WhatsApp apps, and
 * other schemes go to external apps. goBack walks the WebView history before popping the fragment,
 * and the page's JavaScript dialogs are answered without showing anything.
 */
package com.soldatix.affandi.application;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.soldatix.affandi.R;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.CustomDialog;
import com.soldatix.affandi.helper.LoginAwareFragment;
import com.urbanairship.UAirship;

import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

public class TadaWebviewV2Fragment extends LoginAwareFragment {
    private final String CLASS_TAG = "[TadaWebviewV2Fragment] ";
    private final boolean mDebugMode = false;
    private Context mLocalContext;
    private MainV2Activity mMainActivity;
    private WebView wvTada;
    /**
     * Only while this is true does onPageStarted show the activity overlay; every finished page
     * sets it back to false.
     */
    private boolean mFirstLoad = false;

    /**
     * Holds the phone in +62 form once onViewCreated has run; both getParams and the page URL read
     * it.
     */
    private String mPhone = "";

    public TadaWebviewV2Fragment() {
        // Required empty public constructor
    }

    /**
     * Stores the phone under the PHONE key that onViewCreated reads back; an empty value there
     * makes the fragment fall back to the logged-in user's phone.
     */
    public static TadaWebviewV2Fragment newInstance(String phone) {
        Bundle args = new Bundle();
        args.putString("PHONE", phone);

        TadaWebviewV2Fragment fragment = new TadaWebviewV2Fragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag already holds true while the base class runs its
        // own onCreate.
        mFlagPopBackStack = true;
        super.onCreate(savedInstanceState);
        // Without arguments the method only shows a toast and returns before mMainActivity is
        // assigned.
        if (getArguments() == null) {
            Toast.makeText(getActivity(), "Maaf, untuk akses modul ini, Anda harus login terlebih dahulu", Toast.LENGTH_SHORT).show();
            return;
        }

        mMainActivity = (MainV2Activity) getActivity();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the toasts, dialogs and Volley queue built in checkIsPhoneBoundWithTada.
        mLocalContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on each resume so the bars stay hidden whenever the fragment comes back to the
        // front, not only at view creation.
        mMainActivity.setBottomNavigationVisibility(false);
        mMainActivity.setToolbarVisibility(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Locks the activity to portrait before the layout is inflated.
        mMainActivity.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return inflater.inflate(R.layout.fragment_tada_v2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the keyboard hidden and the screen awake while the web page is open.
        mMainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mMainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mMainActivity.setToolbarVisibility(false);
        mMainActivity.setBottomNavigationVisibility(false);

        // The back icon and its label both pop the fragment directly and skip the WebView history,
        // unlike goBack.
        ImageView mIvBack = view.findViewById(R.id.ivBack);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMainActivity.getSupportFragmentManager().popBackStack();
            }
        });

        TextView mTvBack = view.findViewById(R.id.tvBack);
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMainActivity.getSupportFragmentManager().popBackStack();
            }
        });

        // Arguments come first, then the logged-in user; with neither, a toast is shown, the
        // activity goes to HOME and nothing is loaded.
        mPhone = getArguments().getString("PHONE", "");
        if (mPhone.isEmpty() || mPhone.equalsIgnoreCase("")) {
            mPhone = mUser.getPhone();
            if (mPhone.isEmpty() || mPhone.equalsIgnoreCase("")) {
                Toast.makeText(mLocalContext, "Proses cek Estetika Loyalty Program mengalami kendala.\nSilahkan logout dan login ulang.", Toast.LENGTH_SHORT).show();
                mMainActivity.goToFragment("HOME", null);
                return;
            }
        }

        // A number without +62 loses its first character before the prefix is added, so 0812345
        // becomes +62812345; a number that already contains +62 is kept as is.
        if (!mPhone.contains("+62")) {
            mPhone = "+62" + mPhone.substring(1);
        }

        wvTada = view.findViewById(R.id.webview_tada);

        // The WebView stays blank until the membership check answers.
        checkIsPhoneBoundWithTada();
    }

    /**
     * Steps back through the WebView's own history first and pops the fragment only when none is
     * left; the link handlers also call it after failing to open an app.
     */
    public void goBack() {
        if (wvTada.canGoBack()) {
            wvTada.goBack();
        } else {
            mMainActivity.getSupportFragmentManager().popBackStack();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void checkIsPhoneBoundWithTada() {
        final ProgressDialog progressDialog;

        progressDialog = new ProgressDialog(mLocalContext);
        progressDialog.setMessage("Mohon tunggu...");
        progressDialog.show();

        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Dismissed before parsing, so a malformed reply does not leave the dialog on
                    // screen.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    // optString returns an empty string for a missing key, so a reply without
                    // STATUS falls into the else branch.
                    JSONObject jsonObj = new JSONObject(response);
                    String status = jsonObj.optString("STATUS");
                    String message = jsonObj.optString("MESSAGE");
                    jsonObj.optJSONObject("PAYLOAD");

                    if (status.equalsIgnoreCase("SUCCESS")) {
                        WebSettings webSettings = wvTada.getSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                        webSettings.setLoadWithOverviewMode(true);
                        webSettings.setUseWideViewPort(true);
                        webSettings.setDomStorageEnabled(true);

                        wvTada.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                // Every https URL also starts with http, so this branch takes all
                                // web links.
                                if (url.startsWith("http") || url.startsWith("https")) {
                                    // These are substring matches on the whole URL, so any web
                                    // link that contains one of these words, in the host or the
                                    // path, goes to an external viewer instead of the WebView.
                                    if ((url.contains("facebook") || url.contains("line") || url.contains("linked"))) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                        startActivity(intent);
                                        return true;
                                    } else if (url.contains("whatsapp")) {
                                        // The intent is restricted to the WhatsApp package. When
                                        // nothing there resolves the URL, the user only gets a
                                        // toast and the WebView stays on its page.
                                        Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);

                                        PackageManager pm = getActivity().getPackageManager();

                                        whatsappIntent.setPackage("com.whatsapp");
                                        whatsappIntent.setData(Uri.parse(url));

                                        if (whatsappIntent.resolveActivity(pm) != null) {
                                            startActivity(whatsappIntent);
                                        } else {
                                            Toast.makeText(mLocalContext, "WhatsApp tidak tersedia di perangkat Anda", Toast.LENGTH_SHORT).show();
                                        }

                                        return true;
                                    }

                                    // Other web links are loaded explicitly, and false is returned
                                    // so the WebView carries on with the same URL itself.
                                    view.loadUrl(url);
                                    return false;
                                } else if (url.startsWith("whatsapp://")) {
                                    // Stops the current load before trying to leave the page.
                                    wvTada.stopLoading();

                                    try {
                                        // First tries a SEND intent carrying a fixed greeting
                                        // text, resolved through the Urban Airship package
                                        // manager.
                                        Intent sendIntent = new Intent("android.intent.action.SEND");
                                        sendIntent.setPackage("com.whatsapp");
                                        sendIntent.setDataAndType(Uri.parse(url), "text/plain");
                                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Halo, saya ingin tahu tentang Loyalty Program Klinik Estetika");

                                        PackageManager packageManager = UAirship.getPackageManager();
                                        if (sendIntent.resolveActivity(packageManager) != null) {
                                            startActivity(sendIntent);
                                        } else {
                                            String whatsappUrl = "";

                                            Intent i = new Intent(Intent.ACTION_VIEW);
                                            PackageManager pm = getActivity().getPackageManager();
                                            if (url.contains("whatsapp://send/?phone=")) {
                                                whatsappUrl = "https://api.whatsapp.com/send?phone=" + url.split("phone=")[1] + "&text=" + URLEncoder.encode("Halo, saya ingin tahu tentang Loyalty Program Klinik Estetika", "UTF-8");
                                            } else if (url.contains("whatsapp://send/?text=")) {
                                                whatsappUrl = "https://api.whatsapp.com/send?text=" + url.split("text=")[1];
                                            } else {
                                                // When neither parameter is found, the user is told,
                                                // the WebView steps back, and false lets the WebView
                                                // try the URL itself.
                                                Toast.makeText(mLocalContext, "Kesalahan pada parameter WhatsApp", Toast.LENGTH_SHORT).show();
                                                goBack();
                                                return false;
                                            }

                                            i.setPackage("com.whatsapp");
                                            i.setData(Uri.parse(whatsappUrl));

                                            if (i.resolveActivity(pm) != null) {
                                                startActivity(i);
                                            } else {
                                                Toast.makeText(mLocalContext, "WhatsApp tidak tersedia di perangkat Anda", Toast.LENGTH_SHORT).show();
                                                goBack();
                                                return false;
                                            }
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(mLocalContext, "WhatsApp tidak tersedia di perangkat Anda", Toast.LENGTH_SHORT).show();
                                        goBack();
                                        return false;
                                    }
                                } else if (url.startsWith("intent")) {
                                    wvTada.stopLoading();

                                    try {
                                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                        if (fallbackUrl != null) {
                                            wvTada.loadUrl(fallbackUrl);
                                            return true;
                                        }
                                    } catch (URISyntaxException e) {
                                        Toaster.toast("Aplikasi terkait mungkin tidak terpasang di perangkat Anda");
                                        goBack();
                                        return false;
                                    }
                                } else {
                                    // Any other scheme is handed to an external app
                                    wvTada.stopLoading();

                                    // Checks that some app handles the URI as a VIEW action before
                                    // starting it, because startActivity would throw
                                    // ActivityNotFoundException for an unhandled scheme.
                                    if (!isAppInstalled(url)) {
                                        Toaster.toast("Aplikasi terkait tidak terpasang di perangkat Anda");
                                        goBack();
                                        return false;
                                    }
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    startActivity(intent);
                                }

                                // Returned by every branch that did not return earlier, so the
                                // WebView does not load the URL itself.
                                return true;
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                // Every finished page hides the activity overlay and clears
                                // mFirstLoad.
                                mMainActivity.setOverlayVisibility(false);
                                mFirstLoad = false;
                            }

                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                super.onPageStarted(view, url, favicon);
                                if (mFirstLoad) {
                                    mMainActivity.setOverlayVisibility(true);
                                }
                            }

                            @Override
                            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                                super.onReceivedError(view, request, error);
                                // Also called for failed subresources, not just the main page, so
                                // one broken resource can hide the overlay and show this long
                                // toast.
                                mMainActivity.setOverlayVisibility(false);
                                Toast.makeText(getActivity(), "Terjadi kendala koneksi. Silahkan ulang kembali.", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                                // Starts from a generic message, swaps in one text for each known
                                // primary error and always appends the OK-to-continue suffix.
                                String message = "Had SSL Error";

                                switch (error.getPrimaryError()) {
                                    case SslError.SSL_IDMISMATCH: {
                                        message = "Sertifikat Keliru";
                                        break;
                                    }

                                    case SslError.SSL_EXPIRED: {
                                        message = "Sertifikat Kadaluarsa";
                                        break;
                                    }

                                    case SslError.SSL_NOTYETVALID: {
                                        message = "Sertifikat Tidak Valid";
                                        break;
                                    }

                                    case SslError.SSL_UNTRUSTED: {
                                        message = "Sertifikat Usang";
                                        break;
                                    }
                                    default:
                                        break;
                                }

                                message = message.concat(", OK untuk melanjutkan");

                                // The user's choice decides the load: OK calls proceed on the
                                // handler and Batal calls cancel. Config.isContextValid picks the
                                // CustomDialog; otherwise a plain AlertDialog with the same two
                                // actions is built.
                                if (Config.isContextValid(mLocalContext)) {
                                    CustomDialog customDialog = new CustomDialog(mLocalContext, message, "Kesalahan Sertifikat SSL", "OK", "Batal", new CustomDialog.ActionListener() {
                                        @Override
                                        public void onPositiveAction() {
                                            handler.proceed();
                                        }

                                        @Override
                                        public void onNegativeAction() {
                                            handler.cancel();
                                        }

                                        @Override
                                        public void onClose() {

                                        }
                                    });
                                    customDialog.showDialog();
                                } else {
                                    AlertDialog alertDialog = new AlertDialog.Builder(mLocalContext).create();
                                    alertDialog.setTitle("SSL Certificate Error");
                                    alertDialog.setMessage(message);
                                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.proceed();
                                        }
                                    });
                                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Batal", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.cancel();
                                        }
                                    });
                                    alertDialog.show();
                                }
                            }
                        });

                        wvTada.setWebChromeClient(new WebChromeClient() {
                            @Override
                            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                                return super.onConsoleMessage(consoleMessage);
                            }

                            @Override
                            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                                result.confirm();
                                return true;
                            }

                            @Override
                            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                                result.cancel();
                                return true;
                            }

                            @Override
                            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                                      final JsPromptResult result) {
                                result.cancel();
                                return true;
                            }
                        });

                        // The no-cache headers go only with this first request. Uri.encode escapes
                        // the plus sign, so +62812345 is sent as %2B62812345.
                        Map<String, String> extraHeaders = new HashMap<>(2);
                        extraHeaders.put("Pragma", "no-cache");
                        extraHeaders.put("Cache-Control", "no-cache");

                        String url = "https://loyalty.clinic.example/otp?phone=" + Uri.encode(mPhone);
                        wvTada.loadUrl(url, extraHeaders);
                    } else {
                        // The server's MESSAGE is shown as it stands, then the activity goes back
                        // to HOME.
                        Toast.makeText(mLocalContext, message, Toast.LENGTH_SHORT).show();
                        mMainActivity.goToFragment("HOME", null);
                    }
                } catch (JSONException e) {
                    // A JSON error leaves the user on this fragment with a blank WebView.
                    e.printStackTrace();
                    Toast.makeText(mLocalContext, "Terjadi kesalahan pemrosesan data.", Toast.LENGTH_SHORT).show();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // Any Volley failure, including a timeout after the retries, leads to this toast
                // and a return to HOME.
                Toast.makeText(mLocalContext, "Proses cek Estetika Loyalty Program mengalami kendala jaringan", Toast.LENGTH_SHORT).show();
                mMainActivity.goToFragment("HOME", null);
            }
        };

        // Volley calls getParams when it builds the form body, so the body reads the already
        // normalized mPhone.
        StringRequest request = new StringRequest(Request.Method.POST, "https://clinic.example/api/v2/estetika/tada/check-membership", responseListener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> mParams = new HashMap<>();
                mParams.put("phone_number", mPhone);
                mParams.put("user_id", mUser.getUserId());

                return mParams;
            }
        };

        // Sets a 30000 ms timeout per attempt, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is created for each check.
        RequestQueue requestQueue = Volley.newRequestQueue(mLocalContext);
        requestQueue.add(request);
    }

    /**
     * True when some installed activity resolves a VIEW intent for the URI, checked through the
     * Urban Airship package manager.
     */
    private boolean isAppInstalled(String uri) {
        PackageManager pm = UAirship.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        return intent.resolveActivity(pm) != null;
    }
}
