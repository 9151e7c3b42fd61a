/*
 * Shows one article's detail screen inside MainV2Activity. onViewCreated reads the arguments
 * bundle (id, slug, image, title, name) and fills the header from it at once. getArticleContent
 * then fetches the full post with Volley and replaces those values with the server's fields. Only
 * after a successful parse does the share row appear, each button going either through
 * showShareDialog, which shows instructions first, or straight to shareContent, which sends an
 * ACTION_SEND intent to one app package. onAttach and onCreate store the context and host activity
 * that all later code uses; onDestroy stops the lazily built request queue.
 */
package com.soldatix.affandi.application.article;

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

public class ArticleDetailV2Fragment extends Fragment {
    private final String CLASS_TAG = "[ArticleDetailV2Fragment] ";
    /**
     * Set in onCreate by a cast, so this fragment must be hosted by MainV2Activity; every listener
     * and lifecycle method below relies on it being non-null.
     */
    private MainV2Activity mMainActivity;
    private Context mLocalContext;
    private ImageView ivImg;
    private TextView tvTitle, tvCategory, tvContent;
    private ProgressBar pb;

    /**
     * Built on the first fetch and stopped and cleared in onDestroy, so no further requests are
     * dispatched after the fragment is gone.
     */
    private RequestQueue mRequestQueue;

    private LinearLayout divShare;
    private LinearLayout divShareWA, divShareFb, divShareIG, divShareTwitter, divShareTiktok;
    /**
     * Builder and shown dialog are kept as fields because the close buttons' listeners are created
     * before show() returns the dialog they later dismiss.
     */
    private AlertDialog.Builder mShareDialog;
    private AlertDialog mShowShareDialog;
    /**
     * A positive id takes priority over the slug when the request URL is built; 0 means no id was
     * given.
     */
    private int mArticleId = 0;
    private String mArticleSlug = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is already non-null here because onAttach runs before onCreate.
        mMainActivity = ((MainV2Activity) getActivity());
    }

    /**
     * The bundle starts empty, so the caller must put an "id" or "slug" into getArguments() before
     * the view is created; with neither, onViewCreated shows a toast and pops the back stack.
     */
    public static ArticleDetailV2Fragment newInstance() {
        Bundle args = new Bundle();
        ArticleDetailV2Fragment fragment = new ArticleDetailV2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mLocalContext = context;
    }

    @Override
    public void onDestroy() {
        // Null check because the fragment can be destroyed without ever sending a request, for
        // example after an early return in onViewCreated.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Forces portrait each time the view is created; nothing in this class sets the
        // orientation back.
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return inflater.inflate(R.layout.fragment_article_v2_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        /* hide main top view and layout for this Fragment */
        mMainActivity.setBottomNavigationVisibility(false);
        mMainActivity.setToolbarVisibility(false);
        ImageView ivBack = view.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainActivity.getSupportFragmentManager().popBackStack();
            }
        });
        TextView tvBack = view.findViewById(R.id.tvBack);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainActivity.getSupportFragmentManager().popBackStack();
            }
        });
        // Without arguments nothing can be loaded, so the screen closes itself right away.
        Bundle bundle = getArguments();
        if(bundle == null) {
            Toast.makeText(mLocalContext, "Parameter tidak ada", Toast.LENGTH_SHORT).show();
            mMainActivity.getSupportFragmentManager().popBackStack();
            return;
        }
        // getInt returns 0 for a missing key, so an absent id falls through to the slug.
        mArticleId = bundle.getInt("id");
        mArticleSlug = bundle.getString("slug");
        // Bails out only when both are missing; e.g. id 0 with slug "abc" passes and the slug is
        // used, and id 12 with no slug passes and the id is used.
        if(mArticleSlug == null && (mArticleId <= 0)) {
            Toast.makeText(mLocalContext, "Parameter tidak ada", Toast.LENGTH_SHORT).show();
            mMainActivity.getSupportFragmentManager().popBackStack();
            return;
        } else {
            pb = view.findViewById(R.id.pb);
            pb.setVisibility(View.VISIBLE);
            ivImg = view.findViewById(R.id.ivImg);
            // The bundle's image is shown immediately so the header is not blank while the request
            // runs; the placeholder covers both loading and load failure.
            if((bundle.getString("image") != null) && (!bundle.getString("image").equalsIgnoreCase(""))) {
                Picasso.with(mLocalContext)
                        .load(Config.resolveImageUrl(bundle.getString("image")))
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(ivImg);
            }
            tvTitle = view.findViewById(R.id.tvTitle);
            // "..." is shown when the caller passed no title or name; the response overwrites it
            // later.
            tvTitle.setText(bundle.getString("title", "..."));
            tvCategory = view.findViewById(R.id.tvCategory);
            tvCategory.setText(bundle.getString("name", "..."));
            tvContent = view.findViewById(R.id.tvContent);
            // Content stays hidden until a response parses, so an empty or failed load shows only
            // the header.
            tvContent.setVisibility(View.GONE);

            LinearLayout divClose = view.findViewById(R.id.divClose);
            divClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMainActivity.getSupportFragmentManager().popBackStack();
                }
            });

            divShare = view.findViewById(R.id.divShare);
            // The share row stays hidden until its click listeners are set in the response
            // handler, so its buttons cannot be tapped before they are wired.
            divShare.setVisibility(View.GONE);
            divShareWA = view.findViewById(R.id.divShareWA);
            divShareFb = view.findViewById(R.id.divShareFb);
            divShareTwitter = view.findViewById(R.id.divShareTwitter);
            divShareIG = view.findViewById(R.id.divShareIG);
            divShareTiktok = view.findViewById(R.id.divShareTiktok);

            // Must run after the views above are looked up, because both response callbacks use
            // pb, tvContent, tvTitle, tvCategory, ivImg and the share views.
            getArticleContent();
        }

    }

    /**
     * Builds the success and error listeners, chooses id or slug for the URL and queues a GET.
     * Results arrive later on the main thread through the listeners, which fill the views found in
     * onViewCreated.
     */
    private void getArticleContent() {
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The progress bar is hidden in both the success and error paths, so it never
                // stays visible after a reply.
                pb.setVisibility(View.GONE);
                // An empty body leaves the content and share row hidden, with no message.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jObj = new JSONObject(response);
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText(Html.fromHtml(jObj.optString("content"), 0));
                        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                        // Receives the same HTML after the plain rendering above, so any text it
                        // sets on tvContent replaces that rendering.
                        Config.setTextViewHTML(tvContent, jObj.optString("content"), mLocalContext);
                        // optString gives "" for a missing key, so a reply without a title or name
                        // blanks the text from the bundle.
                        tvTitle.setText(jObj.optString("title"));
                        tvCategory.setText(jObj.optString("name"));
                        if(!(jObj.optString("image").equalsIgnoreCase("")) && (jObj.optString("image") != null)) {
                            Picasso.with(mLocalContext)
                                    .load(Config.resolveImageUrl(jObj.optString("image")))
                                    .placeholder(R.drawable.placeholder)
                                    .error(R.drawable.placeholder)
                                    .into(ivImg);
                        }
                        // Built from category_slug and post_slug; a missing slug becomes an empty
                        // path segment.
                        String shareUrl = "https://clinic.example/posts/" + jObj.optString("category_slug") + "/" + jObj.optString("post_slug");
                        // copy title and link to the clipboard so it can be pasted in the target app
                        ClipboardManager clipboard = (ClipboardManager) mLocalContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The copied text is the title, one space, then the link, the same text
                        // most share buttons send.
                        ClipData clip = ClipData.newPlainText("Link Konten", jObj.optString("title") + " " + shareUrl);
                        clipboard.setPrimaryClip(clip);

                        divShare.setVisibility(View.VISIBLE);
                        // These three buttons go through the instruction dialog using the reply's
                        // share_instruction; the other two call shareContent directly. Each
                        // listener keeps jObj and reads from it when tapped.
                        divShareTwitter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The image URI is taken from ivImg at tap time, so it reflects
                                // whatever picture is shown then.
                                showShareDialog(jObj.optString("share_instruction"),"Twitter", jObj.optString("title") + " " + shareUrl, Config.getLocalBitmapUri(mLocalContext, ivImg), "image/jpeg" );
                            }
                        });
                        divShareIG.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showShareDialog(jObj.optString("share_instruction"),"Instagram", jObj.optString("title") + " " + shareUrl, Config.getLocalBitmapUri(mLocalContext, ivImg), "image/jpeg" );
                            }
                        });
                        divShareFb.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showShareDialog(jObj.optString("share_instruction"),"Facebook", jObj.optString("title") + " " + shareUrl, Config.getLocalBitmapUri(mLocalContext, ivImg), "image/jpeg" );
                            }
                        });
                        divShareWA.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareContent("WhatsApp", jObj.optString("title") + " " + shareUrl, Config.getLocalBitmapUri(mLocalContext, ivImg), "image/jpeg" );
                            }
                        });
                        divShareTiktok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This label alone prefixes service_group_name and " - " to the
                                // text and passes the activity rather than the stored context.
                                shareContent("TikTok", jObj.optString("service_group_name") + " - " + jObj.optString("title") + " " + shareUrl, Config.getLocalBitmapUri(mMainActivity, ivImg), "image/jpeg" );
                            }
                        });
                    } catch(JSONException e) {
                        // Only the JSONObject constructor can throw here, since optString never
                        // does, so on a non-JSON body no view has been changed yet and the share
                        // row stays hidden.
                        divShare.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pb.setVisibility(View.GONE);
                // Order matters: in Volley NoConnectionError extends NetworkError, so it must be
                // tested before the NetworkError branch to get its own message. Error types
                // matching no branch show no toast.
                if ((error instanceof TimeoutError) || (error instanceof NoConnectionError)) {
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
        // e.g. id 42 gives "42" appended to the path; with id 0 the slug is appended instead.
        String articleWhich = "";
        if(mArticleId > 0) {
            articleWhich = mArticleId + "";
        } else {
            articleWhich = mArticleSlug;
        }
        StringRequest request = new StringRequest(Request.Method.GET, "https://clinic.example/api/v1/clinic/post/" + articleWhich,
                responseListener, errorListener) {

        };
        // 20000 ms socket timeout, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Reuses the queue on later calls; onDestroy sets it back to null.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mLocalContext);
        }
        mRequestQueue.add(request);
    }

    /**
     * Shows a non-cancelable dialog with textInfo rendered as HTML. The first close button only
     * dismisses; the second dismisses and then calls shareContent with the same arguments.
     */
    private void showShareDialog(String textInfo, String whichApp, String content, Uri fileURI, String fileType) {
        LayoutInflater inflater = LayoutInflater.from(mLocalContext);
        View view = inflater.inflate(R.layout.dialog_share_content, null);
        LinearLayout divClose1 = view.findViewById(R.id.divClose1);
        divClose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowShareDialog.dismiss();
            }
        });
        LinearLayout divClose2 = view.findViewById(R.id.divClose2);
        divClose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowShareDialog.dismiss();
                shareContent(whichApp, content, fileURI, fileType);
            }
        });
        TextView tvInfo = view.findViewById(R.id.tvInfo);
        tvInfo.setText(Html.fromHtml(textInfo));
        mShareDialog = new AlertDialog.Builder(mLocalContext);
        mShareDialog.setView(view);
        // Cancel is turned off on both the builder and the shown dialog, along with outside taps,
        // so only the two buttons close it.
        mShareDialog.setCancelable(false);
        mShowShareDialog = mShareDialog.show();
        mShowShareDialog.setCancelable(false);
        mShowShareDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Maps the label, compared case-insensitively, to one target package, then sends an
     * ACTION_SEND restricted to that package. Text is always included; the image URI is attached
     * only when non-null, and then the MIME type switches to fileType.
     */
    private void shareContent(String whichApp, String contextToShare, Uri fileURI, String fileType) {
        String package_name = "";
        if(whichApp.equalsIgnoreCase("WhatsApp")) {
            package_name = "com.whatsapp";
        }
        if(whichApp.equalsIgnoreCase("Facebook")) {
            package_name = "com.facebook.katana";
        }
        if(whichApp.equalsIgnoreCase("Twitter")) {
            package_name = "com.twitter.android";
        }
        if(whichApp.equalsIgnoreCase("Instagram")) {
            package_name = "com.instagram.android";
        }
        if(whichApp.equalsIgnoreCase("TikTok")) {
            package_name = "com.ss.android.ugc.trill";
        }
        // An unrecognized label shows this toast.
        if(package_name.equalsIgnoreCase("")) {
            Toaster.toast("Aplikasi tidak dikenal");
        }
        try {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            if(whichApp.equalsIgnoreCase("TikTok")) {
                {
                    shareIntent.setPackage(package_name);

                    // Starts as text-only; replaced by fileType below when an image is attached.
                    shareIntent.setType("text/*");

                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, contextToShare);

                    if (fileURI != null) {
                        shareIntent.setType(fileType);
                        shareIntent.putExtra(Intent.EXTRA_STREAM,fileURI);
                        // Lets the receiving app read the content URI without holding its own
                        // permission.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    startActivity(shareIntent);
                }
            } else if(whichApp.equalsIgnoreCase("Instagram")) {
                {
                    // This branch uses its own intent and puts the text in EXTRA_TITLE rather than
                    // EXTRA_TEXT.
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);

                    intent.putExtra(android.content.Intent.EXTRA_TITLE, contextToShare);

                    intent.setType("text/html");
                    intent.setPackage(package_name);
                    if (fileURI != null) {
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM,fileURI);

                        // A second intent with the story action is offered as an extra entry in
                        // the chooser alongside the plain send intent.
                        Intent shareToFeedIntent = new Intent("com.instagram.share.ADD_TO_STORY");
                        shareToFeedIntent.setDataAndType(fileURI,"jpg");
                        shareToFeedIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareToFeedIntent.setPackage(package_name);
                        // Grants read access on the URI to the package directly, in addition to
                        // the flag on the story intent.
                        mMainActivity.grantUriPermission(package_name,fileURI,Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        Intent chooserIntent = Intent.createChooser(intent, "Share ke " + "Instagram");
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{shareToFeedIntent});
                        startActivity(chooserIntent);
                    } else {
                        // With no image, the same send intent is both the chooser target and its
                        // extra initial entry.
                        Intent chooserIntent = Intent.createChooser(intent, "Share ke " + "Instagram");
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{intent});
                        startActivity(chooserIntent);
                    }
                }
            } else {
                // Default path for the remaining labels: plain text, upgraded to fileType with a
                // readable stream when a URI exists.
                shareIntent.setType("text/plain");
                shareIntent.setPackage(package_name);
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, contextToShare);
                if (fileURI != null) {
                    shareIntent.setType(fileType);
                    shareIntent.putExtra(Intent.EXTRA_STREAM,fileURI);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                startActivity(shareIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("HBB", "shareContent: " + e.getMessage());
            Log.d("HBB", "shareContent: " + e.getLocalizedMessage());
            Toast.makeText(mMainActivity, whichApp + " tidak ditemukan di perangkat", Toast.LENGTH_SHORT).show();
        }
    }
}
