/*
 * Shows one promo article. The header (title, date, image) comes from the fragment arguments and
 * is drawn at once, while the article body is fetched with a Volley GET and rendered as HTML. When
 * a response arrives it copies the title and a web link to the clipboard, reveals the share row
 * and wires each share button. Twitter, Instagram and Facebook go through showShareDialog, which
 * shows an instruction and calls shareContent on confirm; WhatsApp and TikTok call shareContent
 * directly. Every callback uses mMainActivity, so the host must be a MainV2Activity.
 */
package com.soldatix.affandi.application.promo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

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
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.helper.Config;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

public class PromoNewsDetailV2Fragment extends Fragment {
    private final String CLASS_TAG = "[PromoNewsDetailV2Fragment] ";
    private MainV2Activity mMainActivity;
    private Context mLocalContext;

    /**
     * Filled from arguments in onViewCreated; 0 means no id was given, and any id above 0 wins
     * over the slug when the request URL is built.
     */
    private int mPromoArticleId = 0;
    private String mPromoArticleSlug = "";

    private ProgressBar pb;
    private RequestQueue mRequestQueue;
    private TextView tvContent;
    private ImageView ivImg;

    private LinearLayout divShare;
    private LinearLayout divShareWA;
    private LinearLayout divShareFb;
    private LinearLayout divShareIG;
    private LinearLayout divShareTiktok;
    private LinearLayout divShareTwitter;

    /**
     * mShowShareDialog is read by the dialog's own close buttons; it is assigned by show() before
     * the user can tap them.
     */
    private AlertDialog.Builder mShareDialog;
    private AlertDialog mShowShareDialog;

    /**
     * The Bundle is empty, so the caller must put "id" or "slug" (plus "image", "title",
     * "updated_at") into it before the view is created. Left empty, getInt("id") gives 0 and
     * getString("slug") gives null, and onViewCreated pops straight back.
     */
    public static PromoNewsDetailV2Fragment newInstance() {
        Bundle args = new Bundle();
        PromoNewsDetailV2Fragment fragment = new PromoNewsDetailV2Fragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casting here throws ClassCastException if the fragment is hosted by any other activity;
        // onAttach runs before onCreate, so getActivity() is set by now.
        mMainActivity = (MainV2Activity) getActivity();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for toasts, Picasso and creating the request queue.
        mLocalContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Forces portrait before the layout is inflated.
        mMainActivity.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View rootView = inflater.inflate(R.layout.fragment_promo_v2_news_detail, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        mMainActivity.setBottomNavigationVisibility(false);
        mMainActivity.setToolbarVisibility(false);

        // Both back controls do the same thing: pop this fragment off the back stack.
        view.findViewById(R.id.ivBack).setOnClickListener(v -> {
            mMainActivity.getSupportFragmentManager().popBackStack();
        });
        view.findViewById(R.id.tvBack).setOnClickListener(v -> {
            mMainActivity.getSupportFragmentManager().popBackStack();
        });

        Bundle bundle = getArguments();
        if (bundle == null) {
            Toast.makeText(mLocalContext, "Parameter tidak ada", Toast.LENGTH_SHORT).show();
            mMainActivity.getSupportFragmentManager().popBackStack();
            return;
        }

        mPromoArticleId = bundle.getInt("id");
        mPromoArticleSlug = bundle.getString("slug");
        // Continues if either a slug is present or the id is positive. For example, id 0 with slug
        // "abc" passes and later requests ".../post/abc"; id 0 with no slug toasts and leaves.
        if (mPromoArticleSlug == null && mPromoArticleId <= 0) {
            Toast.makeText(mLocalContext, "Parameter tidak ada", Toast.LENGTH_SHORT).show();
            mMainActivity.getSupportFragmentManager().popBackStack();
            return;
        }

        pb = view.findViewById(R.id.pb);
        // The spinner stays visible until the success or error listener hides it.
        pb.setVisibility(View.VISIBLE);

        ivImg = view.findViewById(R.id.ivImg);
        // Image URL comes from the arguments through Config.resolveImageUrl; the placeholder shows
        // while loading and on failure. This same ImageView is later handed to
        // Config.getLocalBitmapUri when a share button is tapped.
        Picasso.with(mLocalContext).load(Config.resolveImageUrl(bundle.getString("image")))
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder).into(ivImg);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvDate = view.findViewById(R.id.tvDate);

        tvTitle.setText(bundle.getString("title"));
        tvDate.setText(bundle.getString("updated_at"));

        tvContent = view.findViewById(R.id.tvContent);
        // Hidden until the fetched body is set, so a failed or empty response leaves only the
        // header visible.
        tvContent.setVisibility(View.GONE);

        LinearLayout divClose = view.findViewById(R.id.divClose);
        divClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMainActivity.getSupportFragmentManager().popBackStack();
            }
        });

        LinearLayout divInfoDetil = view.findViewById(R.id.divInfoDetil);
        divInfoDetil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the "BRANCHES" screen through the host activity with no arguments.
                mMainActivity.goToFragment("BRANCHES", null);
            }
        });

        divShare = view.findViewById(R.id.divShare);
        // Hidden until content loads, because the share buttons get their click listeners only
        // inside the response handler.
        divShare.setVisibility(View.GONE);
        divShareWA = view.findViewById(R.id.divShareWA);
        divShareFb = view.findViewById(R.id.divShareFb);
        divShareTwitter = view.findViewById(R.id.divShareTwitter);
        divShareIG = view.findViewById(R.id.divShareIG);
        divShareTiktok = view.findViewById(R.id.divShareTiktok);

        // Called last, after every view field is assigned, because the callbacks touch pb,
        // tvContent, divShare and the share buttons.
        fetchPromoArticleContent();
    }

    private void fetchPromoArticleContent() {
        // Volley delivers this on the main thread, so views can be touched directly. An empty
        // response only hides the spinner.
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pb.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jObj = new JSONObject(response);

                        tvContent.setVisibility(View.VISIBLE);
                        // Html.fromHtml with a flags argument needs API 24 or later;
                        // LinkMovementMethod makes links in the HTML tappable.
                        // Config.setTextViewHTML then gets the same content together with the
                        // activity.
                        tvContent.setText(Html.fromHtml(jObj.optString("content"), 0));
                        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                        Config.setTextViewHTML(tvContent, jObj.optString("content"), mMainActivity);

                        // optString returns "" for missing keys. For example, category_slug
                        // "promo" and post_slug "diskon" give ".../posts/promo/diskon"; if both
                        // are missing the result is ".../posts//".
                        String shareUrl = "https://clinic-web.example/posts/" + jObj.optString("category_slug") + "/" + jObj.optString("post_slug");

                        // Runs on every successful load with no user action; the clipboard holds
                        // "title url" under the label "Link Konten".
                        ClipboardManager clipboard = (ClipboardManager) mMainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Link Konten", jObj.optString("title") + " " + shareUrl);
                        clipboard.setPrimaryClip(clip);

                        divShare.setVisibility(View.VISIBLE);
                        // Each listener captures this response's jObj, so values are read from it
                        // at click time. The image URI is also resolved at click time from
                        // whatever ivImg shows then.
                        divShareTwitter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showShareDialog(jObj.optString("share_instruction"), "Twitter", jObj.optString("title") + " " + shareUrl, Config.getLocalBitmapUri(mMainActivity, ivImg), "image/jpeg");
                            }
                        });
                        divShareIG.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showShareDialog(jObj.optString("share_instruction"), "Instagram", jObj.optString("title") + " " + shareUrl, Config.getLocalBitmapUri(mMainActivity, ivImg), "image/jpeg");
                            }
                        });
                        divShareFb.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showShareDialog(jObj.optString("share_instruction"), "Facebook", jObj.optString("title") + " " + shareUrl, Config.getLocalBitmapUri(mMainActivity, ivImg), "image/jpeg");
                            }
                        });
                        divShareWA.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                shareContent("WhatsApp", jObj.optString("title") + " " + shareUrl, Config.getLocalBitmapUri(mMainActivity, ivImg), "image/jpeg");
                            }
                        });
                        divShareTiktok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Unlike the other buttons, TikTok text is prefixed with
                                // service_group_name and " - ".
                                shareContent("TikTok", jObj.optString("service_group_name") + " - " + jObj.optString("title") + " " + shareUrl, Config.getLocalBitmapUri(mMainActivity, ivImg), "image/jpeg");
                            }
                        });
                    } catch (JSONException e) {
                        // A malformed body is only logged; the spinner is already hidden, and the
                        // content and share row stay hidden.
                        e.printStackTrace();
                    }
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pb.setVisibility(View.GONE);

                // Order matters: in Volley, NoConnectionError is a subclass of NetworkError, so it
                // must be tested before the NetworkError branch. Errors that match none of these
                // branches show nothing.
                if (error instanceof TimeoutError|| error instanceof NoConnectionError) {
                    Toast.makeText(mLocalContext, "TimeoutError || NoConnectionError", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(mLocalContext, "AuthFailureError", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(mLocalContext, "ServerError", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(mLocalContext, "NetworkError", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(mLocalContext, "ParseError", Toast.LENGTH_LONG).show();
                }
            }
        };

        // A positive id is sent as its decimal string; otherwise the slug is sent. For example, id
        // 42 gives ".../post/42".
        String query = "";
        if (mPromoArticleId > 0)
            query = mPromoArticleId + "";
        else
            query = mPromoArticleSlug;

        StringRequest request = new StringRequest(Request.Method.GET, "https://clinic-web.example/api/v1/clinic/post/" + query, listener, errorListener) {
        };

        // 20-second timeout, one retry, backoff multiplier 1.0, so the second attempt also waits
        // 20 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));

        // Created lazily on the first fetch and reused for later fetches by this fragment
        // instance.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mLocalContext);
        }

        mRequestQueue.add(request);
    }

    /**
     * Builds a non-cancelable dialog with an HTML instruction. divClose1 only dismisses; divClose2
     * dismisses and then shares with the arguments captured here.
     */
    private void showShareDialog(String dialogText, String shareToWhichApp, String intentExtraText, Uri intentExtraStreamUri, String extraStreamType) {
        View dialogView = LayoutInflater.from(mMainActivity).inflate(R.layout.dialog_share_content, null);

        LinearLayout divClose1 = dialogView.findViewById(R.id.divClose1);
        divClose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowShareDialog.dismiss();
            }
        });
        LinearLayout divClose2 = dialogView.findViewById(R.id.divClose2);
        divClose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShowShareDialog.dismiss();
                shareContent(shareToWhichApp, intentExtraText, intentExtraStreamUri, extraStreamType);
            }
        });
        TextView tvInfo = (TextView) dialogView.findViewById(R.id.tvInfo);
        tvInfo.setText(Html.fromHtml(dialogText));

        // Cancel is disabled on both the builder and the shown dialog, and touches outside are
        // ignored, so only the two buttons can close it.
        mShareDialog = new AlertDialog.Builder(mMainActivity);
        mShareDialog.setView(dialogView);
        mShareDialog.setCancelable(false);
        mShowShareDialog = mShareDialog.show();
        mShowShareDialog.setCancelable(false);
        mShowShareDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Maps a case-insensitive app name to its package. An unknown name leaves packageName empty
     * and shows a toast, but execution still continues into the try block.
     */
    private void shareContent(String shareToWhichApp, String intentExtraText, Uri intentExtraStreamUri, String extraStreamType) {
        String packageName = "";

        if (shareToWhichApp.equalsIgnoreCase("WhatsApp")) packageName = "com.whatsapp";
        if (shareToWhichApp.equalsIgnoreCase("Facebook")) packageName = "com.facebook.katana";
        if (shareToWhichApp.equalsIgnoreCase("Twitter")) packageName = "com.twitter.android";
        if (shareToWhichApp.equalsIgnoreCase("Instagram")) packageName = "com.instagram.android";
        if (shareToWhichApp.equalsIgnoreCase("TikTok")) packageName = "com.ss.android.ugc.trill";

        if (packageName.equalsIgnoreCase("")) Toaster.toast("Aplikasi tidak dikenal");

        try {
            Intent intent = new Intent(Intent.ACTION_SEND);

            if (shareToWhichApp.equalsIgnoreCase("TikTok")) {
                intent.setPackage(packageName);
                intent.setType("text/*");
                intent.putExtra(Intent.EXTRA_TEXT, intentExtraText);
                if (intentExtraStreamUri != null) {
                    intent.setType(extraStreamType);
                    intent.putExtra(Intent.EXTRA_STREAM, intentExtraStreamUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startActivity(intent);
            } else if (shareToWhichApp.equalsIgnoreCase("Instagram")) {
                Intent tmp = new Intent(Intent.ACTION_SEND);
                Intent story;

                tmp.putExtra(Intent.EXTRA_TITLE, intentExtraText);
                tmp.setType("text/html");
                tmp.setPackage(packageName);

                if (intentExtraStreamUri != null) {
                    tmp.setType("image/*");
                    tmp.putExtra(Intent.EXTRA_STREAM, intentExtraStreamUri);

                    story = new Intent("com.instagram.share.ADD_TO_STORY");
                    // The story intent carries the image URI as its data, with type "jpg".
                    story.setDataAndType(intentExtraStreamUri, "jpg");
                    story.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    story.setPackage(packageName);
                    mMainActivity.grantUriPermission(packageName, intentExtraStreamUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    Intent chooserIntent = Intent.createChooser(tmp, "Share ke Instagram");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {story});

                    startActivity(chooserIntent);
                } else {
                    Intent chooserIntent = Intent.createChooser(tmp, "Share ke Instagram");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {tmp});

                    startActivity(chooserIntent);
                }
            } else {
                intent.setType("text/plain");
                intent.setPackage(packageName);
                intent.putExtra(Intent.EXTRA_TEXT, intentExtraText);
                if (intentExtraStreamUri != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, intentExtraStreamUri);
                    intent.setType(extraStreamType);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("HBB", "shareContent: " + e.getMessage());
            Log.d("HBB", "shareContent: " + e.getLocalizedMessage());
            Toast.makeText(mMainActivity, shareToWhichApp + " tidak ditemukan di perangkat", Toast.LENGTH_SHORT).show();
        }
    }
}
