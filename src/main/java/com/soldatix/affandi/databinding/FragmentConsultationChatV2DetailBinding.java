/*
 * Provides typed fields for the twelve child views of the fragment_consultation_chat_v2_detail
 * layout, rooted at a LinearLayout: five LinearLayout containers, a CardView, an ImageView, three
 * bold and two regular text views. Construction runs one way: an inflate overload turns the layout
 * into views, bind collects the twelve children by ID, and only then does the private constructor
 * store them. If any ID is absent bind throws, so no partly filled binding can exist.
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

public final class FragmentConsultationChatV2DetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divBeliResep;

  @NonNull
  public final LinearLayout divChatConversation;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final LinearLayout divResep;

  @NonNull
  public final LinearLayout divResepContainer;

  @NonNull
  public final LinearLayout divStatusResep;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomTextViewBold tvBack;

  @NonNull
  public final CustomTextViewRegular tvCatatanDokter;

  @NonNull
  public final CustomTextViewRegular tvResepTdkTersedia;

  @NonNull
  public final CustomTextViewBold tvStatusResep;

  @NonNull
  public final CustomTextViewBold tvTglKonsultasi;

  /**
   * Private so that only bind creates instances, after it has confirmed that each argument is
   * non-null.
   */
  private FragmentConsultationChatV2DetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divBeliResep, @NonNull LinearLayout divChatConversation,
      @NonNull CardView divHeader, @NonNull LinearLayout divResep,
      @NonNull LinearLayout divResepContainer, @NonNull LinearLayout divStatusResep,
      @NonNull ImageView ivBack, @NonNull CustomTextViewBold tvBack,
      @NonNull CustomTextViewRegular tvCatatanDokter,
      @NonNull CustomTextViewRegular tvResepTdkTersedia,
      @NonNull CustomTextViewBold tvStatusResep, @NonNull CustomTextViewBold tvTglKonsultasi) {
    this.rootView = rootView;
    this.divBeliResep = divBeliResep;
    this.divChatConversation = divChatConversation;
    this.divHeader = divHeader;
    this.divResep = divResep;
    this.divResepContainer = divResepContainer;
    this.divStatusResep = divStatusResep;
    this.ivBack = ivBack;
    this.tvBack = tvBack;
    this.tvCatatanDokter = tvCatatanDokter;
    this.tvResepTdkTersedia = tvResepTdkTersedia;
    this.tvStatusResep = tvStatusResep;
    this.tvTglKonsultasi = tvTglKonsultasi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultationChatV2DetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view tree is built but left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultationChatV2DetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater compute layout params from parent without
    // attaching. Attaching, when requested, is left to addView below, which throws if parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_consultation_chat_v2_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultationChatV2DetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The twelve lookups follow field order, and each records its ID in id first. If divResep
      // were missing, the first three succeed, id is left at R.id.divResep, and that name ends up
      // in the exception.
      id = R.id.divBeliResep;
      LinearLayout divBeliResep = ViewBindings.findChildViewById(rootView, id);
      if (divBeliResep == null) {
        break missingId;
      }

      id = R.id.divChatConversation;
      LinearLayout divChatConversation = ViewBindings.findChildViewById(rootView, id);
      if (divChatConversation == null) {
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

      // Last lookup; once it passes, every local holds a non-null view and control reaches the
      // constructor call.
      id = R.id.tvTglKonsultasi;
      CustomTextViewBold tvTglKonsultasi = ViewBindings.findChildViewById(rootView, id);
      if (tvTglKonsultasi == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type causes
      // ClassCastException even if all twelve children were found.
      return new FragmentConsultationChatV2DetailBinding((LinearLayout) rootView, divBeliResep,
          divChatConversation, divHeader, divResep, divResepContainer, divStatusResep, ivBack,
          tvBack, tvCatatanDokter, tvResepTdkTersedia, tvStatusResep, tvTglKonsultasi);
    }
    // Converts the failing int ID into its resource name in package:type/entry form, so the
    // exception message identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
