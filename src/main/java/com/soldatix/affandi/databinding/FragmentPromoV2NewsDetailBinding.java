/*
 * Gives typed access to the views of the fragment_promo_v2_news_detail layout. Either inflate
 * overload builds the view tree from that layout, can add it to a parent, and passes the root to
 * bind. bind looks up each of the 21 child views by id in a fixed order and calls the private
 * constructor only after every lookup has succeeded, so a binding object exists only when all of
 * them were found. A missing view ends the lookup with a NullPointerException that names the first
 * id that failed. Callers keep the returned object, read its final fields, and use getRoot for the
 * RelativeLayout at the top of the tree.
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
import com.soldatix.affandi.component.ui.CustomTextViewLight;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

/**
 * Final, and its only constructor is private, so instances come only from bind, either directly or
 * through inflate.
 */
public final class FragmentPromoV2NewsDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, which returns it
   * typed as RelativeLayout rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, holds the view found under the root by the id of the same name.
   * All are final and set once by the constructor, so they keep pointing at the same view objects
   * for the life of the binding.
   */
  @NonNull
  public final LinearLayout divClose;

  @NonNull
  public final LinearLayout divFilter;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final LinearLayout divInfoDetil;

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

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final CustomTextViewBold tvBack;

  @NonNull
  public final CustomTextViewLight tvCategory;

  @NonNull
  public final CustomTextViewRegular tvContent;

  @NonNull
  public final CustomTextViewRegular tvDate;

  @NonNull
  public final CustomTextViewRegular tvPeriodeEnd;

  @NonNull
  public final CustomTextViewRegular tvPeriodeStart;

  @NonNull
  public final CustomTextViewBold tvTitle;

  /**
   * Only stores its arguments. All lookups and null checks happen in bind before this is called,
   * so it does no validation of its own.
   */
  private FragmentPromoV2NewsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout divClose, @NonNull LinearLayout divFilter,
      @NonNull CardView divHeader, @NonNull LinearLayout divInfoDetil,
      @NonNull LinearLayout divShare, @NonNull LinearLayout divShareFb,
      @NonNull LinearLayout divShareIG, @NonNull LinearLayout divShareTiktok,
      @NonNull LinearLayout divShareTwitter, @NonNull LinearLayout divShareWA,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivImg,
      @NonNull ProgressBar pb, @NonNull CustomTextViewBold tvBack,
      @NonNull CustomTextViewLight tvCategory, @NonNull CustomTextViewRegular tvContent,
      @NonNull CustomTextViewRegular tvDate, @NonNull CustomTextViewRegular tvPeriodeEnd,
      @NonNull CustomTextViewRegular tvPeriodeStart, @NonNull CustomTextViewBold tvTitle) {
    this.rootView = rootView;
    this.divClose = divClose;
    this.divFilter = divFilter;
    this.divHeader = divHeader;
    this.divInfoDetil = divInfoDetil;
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
    this.tvDate = tvDate;
    this.tvPeriodeEnd = tvPeriodeEnd;
    this.tvPeriodeStart = tvPeriodeStart;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower RelativeLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. With a null parent the inflater has no container to
   * build layout params from, so the root's layout_ attributes in the XML are not applied.
   */
  @NonNull
  public static FragmentPromoV2NewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoV2NewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // instead of the new root, and bind needs the root. The parent is still passed so the inflater
    // can give the root layout params that match it.
    View root = inflater.inflate(R.layout.fragment_promo_v2_news_detail, parent, false);
    // Attaching is done by hand after inflation. parent must not be null when attachToParent is
    // true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: it is cast to RelativeLayout at the end, and each
   * child is searched for under it by id.
   */
  @NonNull
  public static FragmentPromoV2NewsDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported below.
    int id;
    // Reaching the return at the end of this block means all 21 lookups succeeded.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed.
      // Lookups run in field order, so if both divShare and tvTitle are missing, only divShare is
      // reported.
      id = R.id.divClose;
      // ViewBindings.findChildViewById searches the children of rootView, so a view with this id
      // has to sit below the root rather than be the root itself.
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

      id = R.id.divInfoDetil;
      LinearLayout divInfoDetil = ViewBindings.findChildViewById(rootView, id);
      if (divInfoDetil == null) {
        break missingId;
      }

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
      CustomTextViewLight tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvContent;
      CustomTextViewRegular tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      CustomTextViewRegular tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when every child id was found.
      return new FragmentPromoV2NewsDetailBinding((RelativeLayout) rootView, divClose, divFilter,
          divHeader, divInfoDetil, divShare, divShareFb, divShareIG, divShareTiktok, divShareTwitter,
          divShareWA, ivBack, ivClose, ivImg, pb, tvBack, tvCategory, tvContent, tvDate,
          tvPeriodeEnd, tvPeriodeStart, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its full name in
    // package:type/entry form, so the message names the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever holds a binding with unset views. For a
    // missing divShare, the message is the fixed prefix followed by a name ending in id/divShare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
