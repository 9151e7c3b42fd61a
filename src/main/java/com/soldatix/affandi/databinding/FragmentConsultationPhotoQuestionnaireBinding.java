/*
 * Wraps the fragment_consultation_photo_questionnaire layout, a LinearLayout root with seven child
 * views, in typed, non-null fields. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks up each child by id in a fixed order and calls the private constructor only
 * after every lookup succeeds. If a child is missing, bind throws NullPointerException naming the
 * first missing id, so no partly filled binding ever exists.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomEditTextRegular;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewItalic;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class FragmentConsultationPhotoQuestionnaireBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divCatatan;

  @NonNull
  public final LinearLayout divHeader;

  @NonNull
  public final CustomEditTextRegular etCatatan;

  @NonNull
  public final RadioGroup questGroup;

  @NonNull
  public final CustomTextViewRegular tvLabelCatatan;

  @NonNull
  public final CustomTextViewItalic tvLabelCatatanMandatory;

  @NonNull
  public final CustomTextViewBold tvPertanyaan;

  private FragmentConsultationPhotoQuestionnaireBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divCatatan, @NonNull LinearLayout divHeader,
      @NonNull CustomEditTextRegular etCatatan, @NonNull RadioGroup questGroup,
      @NonNull CustomTextViewRegular tvLabelCatatan,
      @NonNull CustomTextViewItalic tvLabelCatatanMandatory,
      @NonNull CustomTextViewBold tvPertanyaan) {
    this.rootView = rootView;
    this.divCatatan = divCatatan;
    this.divHeader = divHeader;
    this.etCatatan = etCatatan;
    this.questGroup = questGroup;
    this.tvLabelCatatan = tvLabelCatatan;
    this.tvLabelCatatanMandatory = tvLabelCatatanMandatory;
    this.tvPertanyaan = tvPertanyaan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultationPhotoQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params, so a caller adding it to a
    // container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultationPhotoQuestionnaireBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, because with true LayoutInflater returns the
    // parent instead of the layout root that bind needs. The parent is still passed so the root
    // gets layout params of that parent's type. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_consultation_photo_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultationPhotoQuestionnaireBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order, so if several views are absent the earliest is reported: with
    // both etCatatan and tvPertanyaan gone, the message names etCatatan.
    missingId: {
      id = R.id.divCatatan;
      LinearLayout divCatatan = ViewBindings.findChildViewById(rootView, id);
      if (divCatatan == null) {
        break missingId;
      }

      id = R.id.divHeader;
      LinearLayout divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.etCatatan;
      CustomEditTextRegular etCatatan = ViewBindings.findChildViewById(rootView, id);
      if (etCatatan == null) {
        break missingId;
      }

      id = R.id.questGroup;
      RadioGroup questGroup = ViewBindings.findChildViewById(rootView, id);
      if (questGroup == null) {
        break missingId;
      }

      id = R.id.tvLabelCatatan;
      CustomTextViewRegular tvLabelCatatan = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCatatan == null) {
        break missingId;
      }

      id = R.id.tvLabelCatatanMandatory;
      CustomTextViewItalic tvLabelCatatanMandatory = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCatatanMandatory == null) {
        break missingId;
      }

      id = R.id.tvPertanyaan;
      CustomTextViewBold tvPertanyaan = ViewBindings.findChildViewById(rootView, id);
      if (tvPertanyaan == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new FragmentConsultationPhotoQuestionnaireBinding((LinearLayout) rootView, divCatatan,
          divHeader, etCatatan, questGroup, tvLabelCatatan, tvLabelCatatanMandatory, tvPertanyaan);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName expands
    // it to the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
