/*
 * Binds the fragment_consultation_video_v2_new layout, whose root is a RelativeLayout, to eight
 * typed fields, among them a ProgressBar and a RecyclerView. inflate builds the tree and defers to
 * bind. bind looks up each field by ID and constructs the object only when all are present. The
 * instance is immutable and belongs to the one tree it was bound to.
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
import com.soldatix.affandi.component.ui.CustomTextViewSemiBold;

public final class FragmentConsultationVideoV2NewBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divDay;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final LinearLayout divRefresh;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pbConsultation;

  @NonNull
  public final RecyclerView rvConsultation;

  @NonNull
  public final CustomTextViewBold tvBack;

  @NonNull
  public final CustomTextViewSemiBold tvDay;

  private FragmentConsultationVideoV2NewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout divDay, @NonNull CardView divHeader,
      @NonNull LinearLayout divRefresh, @NonNull ImageView ivBack,
      @NonNull ProgressBar pbConsultation, @NonNull RecyclerView rvConsultation,
      @NonNull CustomTextViewBold tvBack, @NonNull CustomTextViewSemiBold tvDay) {
    this.rootView = rootView;
    this.divDay = divDay;
    this.divHeader = divHeader;
    this.divRefresh = divRefresh;
    this.ivBack = ivBack;
    this.pbConsultation = pbConsultation;
    this.rvConsultation = rvConsultation;
    this.tvBack = tvBack;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultationVideoV2NewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false, so the result is detached
    // and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultationVideoV2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams for the root; attaching is kept separate so
    // the return value is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_consultation_video_v2_new, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultationVideoV2NewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this block with id set to the lookup that returned null; control cannot
    // fall out of the block any other way, since its last statement returns.
    missingId: {
      id = R.id.divDay;
      LinearLayout divDay = ViewBindings.findChildViewById(rootView, id);
      if (divDay == null) {
        break missingId;
      }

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

      id = R.id.pbConsultation;
      ProgressBar pbConsultation = ViewBindings.findChildViewById(rootView, id);
      if (pbConsultation == null) {
        break missingId;
      }

      id = R.id.rvConsultation;
      // Lookups run in field order, so if both rvConsultation and tvDay are absent only
      // rvConsultation is named.
      RecyclerView rvConsultation = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultation == null) {
        break missingId;
      }

      id = R.id.tvBack;
      CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDay;
      CustomTextViewSemiBold tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // Reached only after all eight views are found; the RelativeLayout cast fails with
      // ClassCastException if bind is given a root of another type.
      return new FragmentConsultationVideoV2NewBinding((RelativeLayout) rootView, divDay, divHeader,
          divRefresh, ivBack, pbConsultation, rvConsultation, tvBack, tvDay);
    }
    // Converts the numeric ID to its full resource name so the message names the view, for example
    // ending in :id/tvDay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
