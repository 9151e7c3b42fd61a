/*
 * Holds typed references to the root LinearLayout of the fragment_consultation_video_v2_detail
 * layout and to sixteen views found beneath it, so a fragment can reach them without repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind resolves every
 * field by ID and only then calls the private constructor. Code that already has the tree calls
 * bind directly. No state is kept beyond the final fields, so an instance stays tied to one tree.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;
import com.soldatix.affandi.component.ui.CustomTextViewSemiBold;

public final class FragmentConsultationVideoV2DetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the only accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned once in the constructor and is never null, because bind refuses
   * to build the object unless each lookup succeeded.
   */
  @NonNull
  public final LinearLayout divActionVideo;

  @NonNull
  public final LinearLayout divBeliResep;

  @NonNull
  public final LinearLayout divCancel;

  /**
   * Unlike the other div fields this one is a CardView, so it cannot be treated as a LinearLayout.
   */
  @NonNull
  public final CardView divHeader;

  @NonNull
  public final LinearLayout divResep;

  @NonNull
  public final LinearLayout divResepContainer;

  @NonNull
  public final LinearLayout divStatusResep;

  @NonNull
  public final LinearLayout divVideoCall;

  @NonNull
  public final LinearLayout divWaiting;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomTextViewBold tvBack;

  @NonNull
  public final CustomTextViewRegular tvCatatanDokter;

  @NonNull
  public final CustomTextViewSemiBold tvJamKonsultasi;

  @NonNull
  public final CustomTextViewRegular tvResepTdkTersedia;

  @NonNull
  public final CustomTextViewBold tvStatusResep;

  @NonNull
  public final CustomTextViewBold tvTglKonsultasi;

  /**
   * Private so that instances exist only after bind has checked all sixteen lookups.
   */
  private FragmentConsultationVideoV2DetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divActionVideo, @NonNull LinearLayout divBeliResep,
      @NonNull LinearLayout divCancel, @NonNull CardView divHeader, @NonNull LinearLayout divResep,
      @NonNull LinearLayout divResepContainer, @NonNull LinearLayout divStatusResep,
      @NonNull LinearLayout divVideoCall, @NonNull LinearLayout divWaiting,
      @NonNull ImageView ivBack, @NonNull CustomTextViewBold tvBack,
      @NonNull CustomTextViewRegular tvCatatanDokter, @NonNull CustomTextViewSemiBold tvJamKonsultasi,
      @NonNull CustomTextViewRegular tvResepTdkTersedia, @NonNull CustomTextViewBold tvStatusResep,
      @NonNull CustomTextViewBold tvTglKonsultasi) {
    this.rootView = rootView;
    this.divActionVideo = divActionVideo;
    this.divBeliResep = divBeliResep;
    this.divCancel = divCancel;
    this.divHeader = divHeader;
    this.divResep = divResep;
    this.divResepContainer = divResepContainer;
    this.divStatusResep = divStatusResep;
    this.divVideoCall = divVideoCall;
    this.divWaiting = divWaiting;
    this.ivBack = ivBack;
    this.tvBack = tvBack;
    this.tvCatatanDokter = tvCatatanDokter;
    this.tvJamKonsultasi = tvJamKonsultasi;
    this.tvResepTdkTersedia = tvResepTdkTersedia;
    this.tvStatusResep = tvStatusResep;
    this.tvTglKonsultasi = tvTglKonsultasi;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers get layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build LayoutParams from; use the
   * three-argument form when the eventual container is known.
   */
  @NonNull
  public static FragmentConsultationVideoV2DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultationVideoV2DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can create
    // LayoutParams of the parent's type, and the return value stays the layout root rather than
    // the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_consultation_video_v2_detail, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultationVideoV2DetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The successful path returns from inside this labeled block; any break lands just after it,
    // where id still holds the ID that failed.
    missingId: {
      // id is set before each lookup so that a break reports the view being sought; if divCancel
      // is absent, checks stop there and the views after it are never looked up.
      id = R.id.divActionVideo;
      // findChildViewById searches below rootView; a view with this ID but of another class fails
      // the assignment with ClassCastException instead of reaching the missing-ID report.
      LinearLayout divActionVideo = ViewBindings.findChildViewById(rootView, id);
      if (divActionVideo == null) {
        break missingId;
      }

      id = R.id.divBeliResep;
      LinearLayout divBeliResep = ViewBindings.findChildViewById(rootView, id);
      if (divBeliResep == null) {
        break missingId;
      }

      id = R.id.divCancel;
      LinearLayout divCancel = ViewBindings.findChildViewById(rootView, id);
      if (divCancel == null) {
        break missingId;
      }

      id = R.id.divHeader;
      CardView divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.divResep;
      LinearLayout divResep = ViewBindings.findChildViewById(rootView, id);
      if (divResep == null) {
        break missingId;
      }

      id = R.id.divResepContainer;
      LinearLayout divResepContainer = ViewBindings.findChildViewById(rootView, id);
      if (divResepContainer == null) {
        break missingId;
      }

      id = R.id.divStatusResep;
      LinearLayout divStatusResep = ViewBindings.findChildViewById(rootView, id);
      if (divStatusResep == null) {
        break missingId;
      }

      id = R.id.divVideoCall;
      LinearLayout divVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (divVideoCall == null) {
        break missingId;
      }

      id = R.id.divWaiting;
      LinearLayout divWaiting = ViewBindings.findChildViewById(rootView, id);
      if (divWaiting == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvBack;
      CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCatatanDokter;
      CustomTextViewRegular tvCatatanDokter = ViewBindings.findChildViewById(rootView, id);
      if (tvCatatanDokter == null) {
        break missingId;
      }

      id = R.id.tvJamKonsultasi;
      CustomTextViewSemiBold tvJamKonsultasi = ViewBindings.findChildViewById(rootView, id);
      if (tvJamKonsultasi == null) {
        break missingId;
      }

      id = R.id.tvResepTdkTersedia;
      CustomTextViewRegular tvResepTdkTersedia = ViewBindings.findChildViewById(rootView, id);
      if (tvResepTdkTersedia == null) {
        break missingId;
      }

      id = R.id.tvStatusResep;
      CustomTextViewBold tvStatusResep = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusResep == null) {
        break missingId;
      }

      id = R.id.tvTglKonsultasi;
      CustomTextViewBold tvTglKonsultasi = ViewBindings.findChildViewById(rootView, id);
      if (tvTglKonsultasi == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups pass, so a root that is not a LinearLayout
      // gives ClassCastException rather than the missing-view message.
      return new FragmentConsultationVideoV2DetailBinding((LinearLayout) rootView, divActionVideo,
          divBeliResep, divCancel, divHeader, divResep, divResepContainer, divStatusResep,
          divVideoCall, divWaiting, ivBack, tvBack, tvCatatanDokter, tvJamKonsultasi,
          tvResepTdkTersedia, tvStatusResep, tvTglKonsultasi);
    }
    // getResourceName yields the full package:type/entry form, so a missing divCancel is reported
    // as the app package followed by :id/divCancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from an incomplete layout must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
