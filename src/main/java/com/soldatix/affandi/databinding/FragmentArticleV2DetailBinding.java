/*
 * Binds the fragment_article_v2_detail layout, rooted at a RelativeLayout, to nineteen typed
 * fields. These are a CardView header, nine LinearLayouts (close, filter, a share container and
 * five further share containers), three ImageViews, a ProgressBar, two bold text views and four
 * regular text views. Both inflate overloads feed bind, which resolves all nineteen in field order
 * and throws on the first one missing. A binding therefore never exists with a null field. The
 * object holds references only; showing, hiding or filling these views is left to its users.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class FragmentArticleV2DetailBinding implements ViewBinding {
  /**
   * Its RelativeLayout type must agree with the cast in bind and with getRoot's return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divClose;

  @NonNull
  public final LinearLayout divFilter;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final LinearLayout divShare;

  @NonNull
  public final LinearLayout divShareFb;

  @NonNull
  public final LinearLayout divShareIG;

  @NonNull
  public final LinearLayout divShareTiktok;

  @NonNull
  public final LinearLayout divShareTwitter;

  @NonNull
  public final LinearLayout divShareWA;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  /**
   * pb is typed as a plain ProgressBar, so bind accepts any ProgressBar or subclass under this ID.
   */
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final CustomTextViewBold tvBack;

  @NonNull
  public final CustomTextViewRegular tvCategory;

  @NonNull
  public final CustomTextViewRegular tvContent;

  @NonNull
  public final CustomTextViewRegular tvPeriodeEnd;

  @NonNull
  public final CustomTextViewRegular tvPeriodeStart;

  @NonNull
  public final CustomTextViewBold tvTitle;

  /**
   * Parameter order matches the field order and the lookup order in bind. Swapping two arguments
   * of the same type, such as two of the share LinearLayouts, would still compile but would bind
   * views to the wrong fields.
   */
  private FragmentArticleV2DetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout divClose, @NonNull LinearLayout divFilter, @NonNull CardView divHeader,
      @NonNull LinearLayout divShare, @NonNull LinearLayout divShareFb,
      @NonNull LinearLayout divShareIG, @NonNull LinearLayout divShareTiktok,
      @NonNull LinearLayout divShareTwitter, @NonNull LinearLayout divShareWA,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivImg,
      @NonNull ProgressBar pb, @NonNull CustomTextViewBold tvBack,
      @NonNull CustomTextViewRegular tvCategory, @NonNull CustomTextViewRegular tvContent,
      @NonNull CustomTextViewRegular tvPeriodeEnd, @NonNull CustomTextViewRegular tvPeriodeStart,
      @NonNull CustomTextViewBold tvTitle) {
    this.rootView = rootView;
    this.divClose = divClose;
    this.divFilter = divFilter;
    this.divHeader = divHeader;
    this.divShare = divShare;
    this.divShareFb = divShareFb;
    this.divShareIG = divShareIG;
    this.divShareTiktok = divShareTiktok;
    this.divShareTwitter = divShareTwitter;
    this.divShareWA = divShareWA;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.pb = pb;
    this.tvBack = tvBack;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvPeriodeEnd = tvPeriodeEnd;
    this.tvPeriodeStart = tvPeriodeStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleV2DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no parent-derived layout parameters are set on the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleV2DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate receives the parent only for layout parameters. With attach false it returns the
    // inflated RelativeLayout itself, which bind casts.
    View root = inflater.inflate(R.layout.fragment_article_v2_detail, parent, false);
    // Attaching is done by hand so the binding still wraps the inflated root. A true flag with a
    // null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleV2DetailBinding bind(@NonNull View rootView) {
    int id;
    // All nineteen lookups share this labelled block, and id is reassigned before each one, so
    // breaking out leaves the failing ID behind. For example, a layout lacking only tvCategory
    // passes fourteen lookups and fails on the fifteenth, reporting tvCategory. A layout lacking
    // both ivImg and tvTitle reports only ivImg.
    missingId: {
      id = R.id.divClose;
      LinearLayout divClose = ViewBindings.findChildViewById(rootView, id);
      if (divClose == null) {
        break missingId;
      }

      id = R.id.divFilter;
      LinearLayout divFilter = ViewBindings.findChildViewById(rootView, id);
      if (divFilter == null) {
        break missingId;
      }

      id = R.id.divHeader;
      CardView divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      // The share container and each further share LinearLayout are checked separately, so the
      // layout must declare all six of these IDs.
      id = R.id.divShare;
      LinearLayout divShare = ViewBindings.findChildViewById(rootView, id);
      if (divShare == null) {
        break missingId;
      }

      id = R.id.divShareFb;
      LinearLayout divShareFb = ViewBindings.findChildViewById(rootView, id);
      if (divShareFb == null) {
        break missingId;
      }

      id = R.id.divShareIG;
      LinearLayout divShareIG = ViewBindings.findChildViewById(rootView, id);
      if (divShareIG == null) {
        break missingId;
      }

      id = R.id.divShareTiktok;
      LinearLayout divShareTiktok = ViewBindings.findChildViewById(rootView, id);
      if (divShareTiktok == null) {
        break missingId;
      }

      id = R.id.divShareTwitter;
      LinearLayout divShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (divShareTwitter == null) {
        break missingId;
      }

      id = R.id.divShareWA;
      LinearLayout divShareWA = ViewBindings.findChildViewById(rootView, id);
      if (divShareWA == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvBack;
      CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      CustomTextViewRegular tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvContent;
      CustomTextViewRegular tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPeriodeEnd;
      CustomTextViewRegular tvPeriodeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodeEnd == null) {
        break missingId;
      }

      id = R.id.tvPeriodeStart;
      CustomTextViewRegular tvPeriodeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodeStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting requires the root passed to bind to be a RelativeLayout. Any other root type
      // throws ClassCastException here, after all the lookups have succeeded.
      return new FragmentArticleV2DetailBinding((RelativeLayout) rootView, divClose, divFilter,
          divHeader, divShare, divShareFb, divShareIG, divShareTiktok, divShareTwitter, divShareWA,
          ivBack, ivClose, ivImg, pb, tvBack, tvCategory, tvContent, tvPeriodeEnd, tvPeriodeStart,
          tvTitle);
    }
    // Turns the failing integer ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
