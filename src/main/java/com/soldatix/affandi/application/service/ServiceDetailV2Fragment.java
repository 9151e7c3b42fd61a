/*
 * Shows the detail page of one service whose id, title and category name arrive as fragment
 * arguments, and lets the user share it. onViewCreated fills the title and category at once, then
 * fetches the full record with a Volley GET while the host's overlay is shown. The response
 * listener renders the HTML description and image, copies a share text to the clipboard, reveals
 * the share row and binds the share buttons to the parsed JSON. Each share button either goes
 * straight to shareContent or first opens showShareDialog with an instruction text. shareContent
 * then builds a send intent aimed at one app package.
 */
package com.soldatix.affandi.application.service;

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

public class ServiceDetailV2Fragment extends Fragment {
  /**
   * Cast from getActivity in onCreate, so the fragment must be hosted by MainV2Activity or
   * onCreate throws ClassCastException.
   */
  private MainV2Activity mMainActivity;
  private RequestQueue mRequestQueue;
  /**
   * Stays 0 until onCreate reads the "id" argument; it is appended to the request URL.
   */
  private int mServiceId = 0;
  private final boolean mDebugMode = false;
  /**
   * Read again by every share click, so the image handed to Config.getLocalBitmapUri is whatever
   * ivImg shows at that moment.
   */
  private ImageView ivImg;
  private TextView tvContent;
  private LinearLayout divShare;
  private LinearLayout divShareWA;
  private LinearLayout divShareFb;
  private LinearLayout divShareTwitter;
  private LinearLayout divShareIG;
  private LinearLayout divShareTiktok;
  /**
   * Both dialog fields are overwritten on each showShareDialog call; the dialog's close buttons
   * dismiss whatever mShowShareDialog holds when they are tapped.
   */
  private AlertDialog.Builder mShareDialog;
  private AlertDialog mShowShareDialog;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mMainActivity = (MainV2Activity) getActivity();
    // Without arguments the fragment pops itself, the id stays 0 and onViewCreated returns before
    // reading the arguments.
    if (getArguments() != null) {
      mServiceId = getArguments().getInt("id");
    } else {
      mMainActivity.getSupportFragmentManager().popBackStack();
    }
  }

  @Override
  public void onDestroy() {
    // Stops the queue's dispatchers and drops the reference, so requests still pending are not
    // delivered to a destroyed fragment.
    if (mRequestQueue != null) {
      mRequestQueue.stop();
      mRequestQueue = null;
    }
    super.onDestroy();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Locks this screen to portrait on every view creation.
    mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    return inflater.inflate(R.layout.fragment_service_v2_detail, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Keeps the soft keyboard hidden when this screen opens.
    mMainActivity.getWindow().
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    // The screen takes the whole window, so the host's toolbar and bottom navigation are hidden
    // while it is built.
    mMainActivity.setToolbarVisibility(false);
    mMainActivity.setBottomNavigationVisibility(false);

    // The back icon, the back label and divClose below all pop the back stack in the same way.
    view.findViewById(R.id.ivBack).
        setOnClickListener(v -> mMainActivity.getSupportFragmentManager().popBackStack());

    view.findViewById(R.id.tvBack).
        setOnClickListener(v -> mMainActivity.getSupportFragmentManager().popBackStack());

    Bundle arguments = getArguments();
    if (arguments == null) {
      return;
    }

    ivImg = view.findViewById(R.id.ivImg);
    TextView tvTitle = view.findViewById(R.id.tvTitle);
    // Title and category come from the arguments and show before the network reply arrives.
    tvTitle.setText(arguments.getString("title"));

    TextView tvCategory = view.findViewById(R.id.tvCategory);
    tvCategory.setText(arguments.getString("name"));

    tvContent = view.findViewById(R.id.tvContent);
    // Content and share row start hidden and are only shown after a parseable response, so no
    // share button can fire before jObj exists.
    tvContent.setVisibility(View.GONE);

    LinearLayout divClose = view.findViewById(R.id.divClose);
    divClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mMainActivity.getSupportFragmentManager().popBackStack();
      }
    });

    divShare = view.findViewById(R.id.divShare);
    divShare.setVisibility(View.GONE);

    divShareWA = view.findViewById(R.id.divShareWA);
    divShareFb = view.findViewById(R.id.divShareFb);
    divShareTwitter = view.findViewById(R.id.divShareTwitter);
    divShareIG = view.findViewById(R.id.divShareIG);
    divShareTiktok = view.findViewById(R.id.divShareTiktok);

    Response.Listener<String> responseListener = new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        // The overlay is hidden first, so it also goes away when the body is empty or fails to
        // parse.
        mMainActivity.setOverlayVisibility(false);

        // An empty body leaves the content and share row hidden and shows no message.
        if (!TextUtils.isEmpty(response)) {
          try {
            JSONObject jObj = new JSONObject(response);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(Html.fromHtml(jObj.optString("description"), Html.FROM_HTML_MODE_LEGACY));
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());

            // Runs after the plain fromHtml rendering with the same description, so whatever this
            // call sets on tvContent is what finally shows.
            Config.setTextViewHTML(tvContent, jObj.optString("description"), mMainActivity);

            // The placeholder covers both the loading time and a failed download.
            Picasso.with(mMainActivity)
                .load(Config.resolveImageUrl(jObj.optString("image")))
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(ivImg);

            // optString gives "" for a missing key, so with group slug "a" and slug "b" the path
            // ends "/services/a/b", and with no slug it ends "/services/a/".
            String shareUrl = "https://service-host.example/services/" + jObj.optString("service_group_slug") +
                              "/" + jObj.optString("slug");

            // Copies the share text to the clipboard on every successful load, without any tap
            // from the user.
            ClipboardManager clipboard = (ClipboardManager) mMainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Link Konten", jObj.optString("service_group_name") + " - " + jObj.optString("title") + " " +  shareUrl);
            clipboard.setPrimaryClip(clip);

            divShare.setVisibility(View.VISIBLE);

            // The "Instagram", "Facebook" and "Twitter" buttons first open showShareDialog with
            // the server's share_instruction; "WhatsApp" and "TikTok" below call shareContent
            // directly.
            divShareIG.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                // The share text and the image URI are both built at click time from the captured
                // jObj and the current ivImg.
                showShareDialog(
                    jObj.optString("share_instruction"),
                    "Instagram",
                    jObj.optString("service_group_name") + " - " + jObj.optString("title") + " " +  shareUrl,
                    Config.getLocalBitmapUri(mMainActivity, ivImg),
                    "image/jpeg");
              }
            });

            divShareFb.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                showShareDialog(
                    jObj.optString("share_instruction"),
                    "Facebook",
                    jObj.optString("service_group_name") + " - " + jObj.optString("title") + " " +  shareUrl,
                    Config.getLocalBitmapUri(mMainActivity, ivImg),
                    "image/jpeg");
              }
            });

            divShareTwitter.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                showShareDialog(
                    jObj.optString("share_instruction"),
                    "Twitter",
                    jObj.optString("service_group_name") + " - " + jObj.optString("title") + " " +  shareUrl,
                    Config.getLocalBitmapUri(mMainActivity, ivImg),
                    "image/jpeg");
              }
            });

            divShareWA.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                shareContent(
                    "WhatsApp",
                    jObj.optString("service_group_name") + " - " + jObj.optString("title") + " " +  shareUrl,
                    Config.getLocalBitmapUri(mMainActivity, ivImg),
                    "image/jpeg");
              }
            });

            divShareTiktok.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                shareContent(
                    "TikTok",
                    jObj.optString("service_group_name") + " - " + jObj.optString("title") + " " +  shareUrl,
                    Config.getLocalBitmapUri(mMainActivity, ivImg),
                    "image/jpeg");
              }
            });
          } catch (JSONException e) {
            // A malformed body only prints the stack trace; the overlay is already hidden and the
            // content stays hidden.
            e.printStackTrace();
          }
        }
      }
    };

    Response.ErrorListener errorListener = new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        mMainActivity.setOverlayVisibility(false);
        // NoConnectionError is a subclass of NetworkError in Volley, so it has to be tested before
        // the NetworkError branch to get its own toast. Error types that match none of the
        // branches show nothing.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
          Toast.makeText(getActivity(), "TimeoutError || NoConnectionError", Toast.LENGTH_LONG).show();
        } else if (error instanceof AuthFailureError) {
          Toast.makeText(getActivity(), "AuthFailureError", Toast.LENGTH_LONG).show();
        } else if (error instanceof ServerError) {
          Toast.makeText(getActivity(), "ServerError", Toast.LENGTH_LONG).show();
        } else if (error instanceof NetworkError) {
          Toast.makeText(getActivity(), "NetworkError", Toast.LENGTH_LONG).show();
        } else if (error instanceof ParseError) {
          Toast.makeText(getActivity(), "ParseError", Toast.LENGTH_LONG).show();
        }
      }
    };

    // With no arguments onViewCreated has already returned, so this URL always carries the id read
    // in onCreate.
    StringRequest request =
        new StringRequest(Request.Method.GET, "https://service-host.example/api/v1/app/services/" + mServiceId, responseListener, errorListener) {

        };
    // 20000 ms timeout, one retry and backoff 1.0: the retry's timeout grows by 20000 × 1.0,
    // giving 40000 ms, so a silent server can take about 60 seconds before the error listener
    // runs.
    request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));

    // Shown just before enqueueing; each of the two listeners hides it again.
    mMainActivity.setOverlayVisibility(true);

    // The queue survives view recreation, such as coming back from the back stack, and is reused
    // until onDestroy clears it.
    if (mRequestQueue == null) {
      mRequestQueue = Volley.newRequestQueue(mMainActivity);
    }

    mRequestQueue.add(request);
  }

  /**
   * Shows a modal with the HTML instruction dialogText; one button only closes it, the other
   * closes it and passes the remaining four arguments unchanged to shareContent.
   */
  private void showShareDialog(String dialogText, String shareToWhichApp, String intentExtraText, Uri intentExtraStreamUri, String extraStreamType) {
    // Inflated with no parent because the AlertDialog supplies its own container.
    View dialogView = LayoutInflater.from(mMainActivity).inflate(R.layout.dialog_share_content, null);

    LinearLayout dialogClose1 = dialogView.findViewById(R.id.divClose1);
    dialogClose1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mShowShareDialog.dismiss();
      }
    });

    LinearLayout dialogClose2 = dialogView.findViewById(R.id.divClose2);
    dialogClose2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The dialog is dismissed before the share intent starts, so it is not left showing behind
        // the chooser or target app.
        mShowShareDialog.dismiss();
        shareContent(
            shareToWhichApp,
            intentExtraText,
            intentExtraStreamUri,
            extraStreamType);
      }
    });

    TextView tvInfo = dialogView.findViewById(R.id.tvInfo);
    // The instruction is server HTML, rendered with the legacy mode like the description.
    tvInfo.setText(Html.fromHtml(dialogText, Html.FROM_HTML_MODE_LEGACY));

    mShareDialog = new AlertDialog.Builder(mMainActivity);
    mShareDialog.setView(dialogView);
    // Cancelling is disabled on the builder, the dialog and touches outside, so only the two
    // buttons can close it.
    mShareDialog.setCancelable(false);
    mShowShareDialog = mShareDialog.show();
    mShowShareDialog.setCancelable(false);
    mShowShareDialog.setCanceledOnTouchOutside(false);
  }

  /**
   * Maps the label shareToWhichApp to a package and starts an ACTION_SEND limited to that package.
   * Any failure to launch ends in a toast that names the label.
   */
  private void shareContent(String shareToWhichApp, String intentExtraText, Uri intentExtraStreamUri, String extraStreamType) {
    String packageSharedApp = "";

    // Labels match case-insensitively, so "whatsapp" and "WhatsApp" give the same package.
    if (shareToWhichApp.equalsIgnoreCase("WhatsApp")) {
      packageSharedApp = "com.whatsapp";
    }

    if (shareToWhichApp.equalsIgnoreCase("Facebook")) {
      packageSharedApp = "com.facebook.katana";
    }

    if (shareToWhichApp.equalsIgnoreCase("Twitter")) {
      packageSharedApp = "com.twitter.android";
    }

    if (shareToWhichApp.equalsIgnoreCase("Instagram")) {
      packageSharedApp = "com.instagram.android";
    }

    if (shareToWhichApp.equalsIgnoreCase("TikTok")) {
      packageSharedApp = "com.ss.android.ugc.trill";
    }

    // An unrecognised label leaves the package empty and shows a toast.
    if (packageSharedApp.equalsIgnoreCase("")) {
      Toaster.toast("Aplikasi tidak dikenal");
    }

    try {
      Intent shareIntent = new Intent(Intent.ACTION_SEND);

      if (shareToWhichApp.equalsIgnoreCase("TikTok")) {
        shareIntent.setPackage(packageSharedApp);
        // The type starts as text and is replaced by the stream type when an image URI exists, so
        // with the callers' "image/jpeg" the intent carries both text and image.
        shareIntent.setType("text/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, intentExtraText);

        if (intentExtraStreamUri != null) {
          shareIntent.setType(extraStreamType);
          shareIntent.putExtra(Intent.EXTRA_STREAM, intentExtraStreamUri);
          // Lets the target app read the content URI without holding a permission of its own.
          shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        startActivity(shareIntent);
      } else if (shareToWhichApp.equalsIgnoreCase("Instagram")) {
        String type = "image/*";
        Intent storiesIntent = new Intent(Intent.ACTION_SEND);
        storiesIntent.putExtra(Intent.EXTRA_TITLE, intentExtraText);
        storiesIntent.setType("text/html");
        storiesIntent.setPackage(packageSharedApp);

        if (intentExtraStreamUri != null) {
          storiesIntent.setType(type);
          storiesIntent.putExtra(Intent.EXTRA_STREAM, intentExtraStreamUri);

          // A second intent for the story-sharing action, offered next to the normal send intent.
          Intent intentStory = new Intent("com.instagram.share.ADD_TO_STORY");
          intentStory.setDataAndType(intentExtraStreamUri, "jpg");
          intentStory.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          intentStory.setPackage(packageSharedApp);

          // Grants read access to the package directly, because the chooser does not pass on grant
          // flags for intents listed in EXTRA_INITIAL_INTENTS.
          mMainActivity.grantUriPermission(
            packageSharedApp,
            intentExtraStreamUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION);

          Intent chooserIntent = Intent.createChooser(storiesIntent, "Share ke Instagram");
          // The chooser lists the story intent in addition to the targets found for storiesIntent.
          chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {intentStory});
          startActivity(chooserIntent);
        } else {
          // With no image, the same send intent is both the chooser's target and its only extra
          // entry.
          Intent chooserIntent = Intent.createChooser(storiesIntent, "Share ke Instagram");
          chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {storiesIntent});
          startActivity(chooserIntent);
        }
      } else {
        shareIntent.setType("text/plain");
        // The default branch covers "WhatsApp", "Facebook", "Twitter" and unknown labels, with the
        // text always sent as EXTRA_TEXT.
        shareIntent.setPackage(packageSharedApp);
        shareIntent.putExtra(Intent.EXTRA_TEXT, intentExtraText);

        if (intentExtraStreamUri != null) {
          shareIntent.putExtra(Intent.EXTRA_STREAM, intentExtraStreamUri);
          shareIntent.setType(extraStreamType);
          shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        startActivity(shareIntent);
      }
    } catch (Exception e) {
      e.printStackTrace();
      Log.d("HBB", "shareContent: " + e.getMessage());
      Log.d("HBB", "shareContent: " + e.getLocalizedMessage());

      Toast.makeText(mMainActivity, shareToWhichApp + " tidak ditemukan di perangkat", Toast.LENGTH_SHORT).show();
    }
  }
}
