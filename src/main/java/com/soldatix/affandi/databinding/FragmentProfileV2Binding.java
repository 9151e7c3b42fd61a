/*
 * Gives typed, non-null access to the views of the fragment_profile_v2 layout: twenty child views
 * as public final fields, and the RelativeLayout at the top through getRoot. Both inflate
 * overloads build the view tree from that layout and pass it to bind. bind looks up every child by
 * id and calls the private constructor only after all of them are found. A caller therefore gets
 * either a fully filled binding or an exception naming the first view that was missing.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileV2Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as RelativeLayout rather than
   * as the plain View that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divBtnDeleteAccount;

  @NonNull
  public final LinearLayout divBtnEdit;

  @NonNull
  public final LinearLayout divBtnPassword;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final FrameLayout divLoadingOverlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * The declared type decides the cast when bind assigns the lookup result, so a view with this id
   * that is not a CircleImageView fails with ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ImageView ivRiwayat;

  @NonNull
  public final ImageView ivVideo;

  /**
   * A ConstraintLayout guideline still carries an id, so bind requires it just like the visible
   * views.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final CustomTextViewBold tvAddress;

  @NonNull
  public final CustomTextViewBold tvBack;

  @NonNull
  public final CustomTextViewBold tvDOB;

  @NonNull
  public final CustomTextViewBold tvEmail;

  @NonNull
  public final CustomTextViewRegular tvJenkel;

  @NonNull
  public final CustomTextViewBold tvNama;

  @NonNull
  public final CustomTextViewBold tvPhone;

  @NonNull
  public final CustomTextViewBold tvRM;

  /**
   * Private, so bind is the only way to create an instance, and it passes each argument only after
   * checking it for null; the argument order must match the call at the end of bind.
   */
  private FragmentProfileV2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout divBtnDeleteAccount, @NonNull LinearLayout divBtnEdit,
      @NonNull LinearLayout divBtnPassword, @NonNull CardView divHeader,
      @NonNull FrameLayout divLoadingOverlay, @NonNull ImageView ivBack,
      @NonNull ImageView ivChat, @NonNull ImageView ivPhoto, @NonNull CircleImageView ivProfile,
      @NonNull ImageView ivRiwayat, @NonNull ImageView ivVideo, @NonNull Guideline line,
      @NonNull CustomTextViewBold tvAddress, @NonNull CustomTextViewBold tvBack,
      @NonNull CustomTextViewBold tvDOB, @NonNull CustomTextViewBold tvEmail,
      @NonNull CustomTextViewRegular tvJenkel, @NonNull CustomTextViewBold tvNama,
      @NonNull CustomTextViewBold tvPhone, @NonNull CustomTextViewBold tvRM) {
    this.rootView = rootView;
    this.divBtnDeleteAccount = divBtnDeleteAccount;
    this.divBtnEdit = divBtnEdit;
    this.divBtnPassword = divBtnPassword;
    this.divHeader = divHeader;
    this.divLoadingOverlay = divLoadingOverlay;
    this.ivBack = ivBack;
    this.ivChat = ivChat;
    this.ivPhoto = ivPhoto;
    this.ivProfile = ivProfile;
    this.ivRiwayat = ivRiwayat;
    this.ivVideo = ivVideo;
    this.line = line;
    this.tvAddress = tvAddress;
    this.tvBack = tvBack;
    this.tvDOB = tvDOB;
    this.tvEmail = tvEmail;
    this.tvJenkel = tvJenkel;
    this.tvNama = tvNama;
    this.tvPhone = tvPhone;
    this.tvRM = tvRM;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one, and the caller has to attach it to
    // the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below; a non-null parent still lets the
    // inflater build layout params for the root that suit the parent's type.
    View root = inflater.inflate(R.layout.fragment_profile_v2, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the constructor call and
    // lands on the code after the block with id still set to the id that was not found.
    missingId: {
      id = R.id.divBtnDeleteAccount;
      // findChildViewById searches beneath the root and returns null when no view has the id.
      LinearLayout divBtnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (divBtnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.divBtnEdit;
      LinearLayout divBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (divBtnEdit == null) {
        break missingId;
      }

      id = R.id.divBtnPassword;
      LinearLayout divBtnPassword = ViewBindings.findChildViewById(rootView, id);
      if (divBtnPassword == null) {
        break missingId;
      }

      id = R.id.divHeader;
      CardView divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.divLoadingOverlay;
      FrameLayout divLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (divLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivRiwayat;
      ImageView ivRiwayat = ViewBindings.findChildViewById(rootView, id);
      if (ivRiwayat == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      CustomTextViewBold tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBack;
      CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      CustomTextViewBold tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      CustomTextViewBold tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvJenkel;
      CustomTextViewRegular tvJenkel = ViewBindings.findChildViewById(rootView, id);
      if (tvJenkel == null) {
        break missingId;
      }

      id = R.id.tvNama;
      CustomTextViewBold tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      CustomTextViewBold tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRM;
      CustomTextViewBold tvRM = ViewBindings.findChildViewById(rootView, id);
      if (tvRM == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; the twenty views follow the
      // constructor's parameter order.
      return new FragmentProfileV2Binding((RelativeLayout) rootView, divBtnDeleteAccount, divBtnEdit,
          divBtnPassword, divHeader, divLoadingOverlay, ivBack, ivChat, ivPhoto, ivProfile,
          ivRiwayat, ivVideo, line, tvAddress, tvBack, tvDOB, tvEmail, tvJenkel, tvNama, tvPhone,
          tvRM);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // if divBtnDeleteAccount is found but divBtnEdit is not, the second lookup breaks out and the
    // message ends in :id/divBtnEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
