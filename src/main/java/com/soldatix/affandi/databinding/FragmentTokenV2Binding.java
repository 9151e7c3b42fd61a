/*
 * Holds typed references to the views of the fragment_token_v2 layout, so callers can reach them
 * without their own findViewById calls. Either inflate variant inflates the layout and hands its
 * root to bind. bind looks up seven required child views by id in a fixed order and throws on the
 * first one that is absent. Only bind calls the private constructor, so every instance holds a
 * full set of non-null views plus the RelativeLayout root that getRoot returns.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;

public final class FragmentTokenV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final LinearLayout divRefresh;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CustomTextViewBold tvBack;

  @NonNull
  public final CustomTextViewBold tvRemaining;

  /**
   * Private so that bind is the only path to an instance, and the arguments arrive already checked
   * for null.
   */
  private FragmentTokenV2Binding(@NonNull RelativeLayout rootView, @NonNull CardView divHeader,
      @NonNull LinearLayout divRefresh, @NonNull ImageView ivBack, @NonNull ProgressBar pb,
      @NonNull RecyclerView rv, @NonNull CustomTextViewBold tvBack,
      @NonNull CustomTextViewBold tvRemaining) {
    this.rootView = rootView;
    this.divHeader = divHeader;
    this.divRefresh = divRefresh;
    this.ivBack = ivBack;
    this.pb = pb;
    this.rv = rv;
    this.tvBack = tvBack;
    this.tvRemaining = tvRemaining;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTokenV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing is
    // attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTokenV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent only supplies layout params, and attaching
    // happens below by hand. A true attachToParent therefore needs a non-null parent, or addView
    // is called on null.
    View root = inflater.inflate(R.layout.fragment_token_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTokenV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block, skips the return and falls through to the error path with id
    // still holding the view that was not found. For example, if divHeader is present but
    // divRefresh is absent, id is R.id.divRefresh when the exception message is built.
    missingId: {
      id = R.id.divHeader;
      CardView divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.divRefresh;
      LinearLayout divRefresh = ViewBindings.findChildViewById(rootView, id);
      if (divRefresh == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvBack;
      CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      CustomTextViewBold tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, and binding a view of another type
      // here throws ClassCastException.
      return new FragmentTokenV2Binding((RelativeLayout) rootView, divHeader, divRefresh, ivBack,
          pb, rv, tvBack, tvRemaining);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
