/*
 * Holds typed references to every view with an id that the main drawer screen needs, so callers
 * reach them as fields instead of searching the view tree. The two inflate methods build the view
 * tree from the layout resource and hand it to bind. bind looks up each id under the root and
 * stops at the first one that is absent, throwing with that id's resource name. If all are found,
 * it passes them to the private constructor. Every reference is final and set once, so a binding
 * stays tied to the tree it was built from, and a fresh tree needs a fresh bind call.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewLight;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances exist only through inflate or bind, since the constructor is private; each one points
 * at one inflated tree and never changes which views it refers to.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; bind casts the view it receives to DrawerLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * divHeaderLogin and divHeaderNoLogin are both required by bind, so the layout must contain both
   * headers at the same time; nothing here decides which of them is shown.
   */
  @NonNull
  public final LinearLayout divHeaderLogin;

  @NonNull
  public final LinearLayout divHeaderNoLogin;

  @NonNull
  public final View divLineLogin;

  @NonNull
  public final View divLineVoucher;

  @NonNull
  public final LinearLayout divMnCart;

  @NonNull
  public final LinearLayout divMnChatConsult;

  @NonNull
  public final LinearLayout divMnLogin;

  @NonNull
  public final LinearLayout divMnOrders;

  @NonNull
  public final LinearLayout divMnPhotoConsult;

  @NonNull
  public final LinearLayout divMnToken;

  @NonNull
  public final LinearLayout divMnVideoConsult;

  /**
   * Refers to the same object as rootView, because bind gets it by casting the root rather than by
   * an id lookup; opening or closing the drawer through either field acts on one view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivMnAbout;

  @NonNull
  public final ImageView ivMnArticles;

  @NonNull
  public final ImageView ivMnBranches;

  @NonNull
  public final ImageView ivMnContact;

  @NonNull
  public final ImageView ivMnDokter;

  @NonNull
  public final ImageView ivMnHome;

  @NonNull
  public final ImageView ivMnLogin;

  @NonNull
  public final ImageView ivMnProducts;

  @NonNull
  public final ImageView ivMnPromo;

  @NonNull
  public final ImageView ivMnServices;

  @NonNull
  public final ImageView ivMnTC;

  @NonNull
  public final ImageView ivMnVoucher;

  /**
   * Filled from the view whose id is nav_view, the one field whose Java name differs from its
   * layout id.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final CustomTextViewLight tvAppVersion;

  @NonNull
  public final CustomTextViewRegular tvMnAbout;

  @NonNull
  public final CustomTextViewRegular tvMnArticles;

  @NonNull
  public final CustomTextViewRegular tvMnBranches;

  @NonNull
  public final CustomTextViewRegular tvMnCart;

  @NonNull
  public final CustomTextViewRegular tvMnChatConsult;

  @NonNull
  public final CustomTextViewRegular tvMnContact;

  @NonNull
  public final CustomTextViewRegular tvMnDokter;

  @NonNull
  public final CustomTextViewRegular tvMnHome;

  @NonNull
  public final CustomTextViewRegular tvMnLogin;

  @NonNull
  public final CustomTextViewRegular tvMnOrders;

  @NonNull
  public final CustomTextViewRegular tvMnPhotoConsult;

  @NonNull
  public final CustomTextViewRegular tvMnProducts;

  @NonNull
  public final CustomTextViewRegular tvMnPromo;

  @NonNull
  public final CustomTextViewRegular tvMnServices;

  @NonNull
  public final CustomTextViewRegular tvMnTC;

  @NonNull
  public final CustomTextViewRegular tvMnToken;

  @NonNull
  public final CustomTextViewRegular tvMnVideoConsult;

  @NonNull
  public final CustomTextViewRegular tvMnVoucher;

  @NonNull
  public final CustomTextViewRegular tvUserEmail;

  @NonNull
  public final CustomTextViewBold tvUserName;

  /**
   * Only stores its arguments and checks nothing, so the non-null guarantee on each field rests on
   * bind having rejected every missing view first. The argument order must match the field list
   * exactly, because many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout divHeaderLogin, @NonNull LinearLayout divHeaderNoLogin,
      @NonNull View divLineLogin, @NonNull View divLineVoucher,
      @NonNull LinearLayout divMnCart, @NonNull LinearLayout divMnChatConsult,
      @NonNull LinearLayout divMnLogin, @NonNull LinearLayout divMnOrders,
      @NonNull LinearLayout divMnPhotoConsult, @NonNull LinearLayout divMnToken,
      @NonNull LinearLayout divMnVideoConsult, @NonNull DrawerLayout drawerLayout,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivMnAbout,
      @NonNull ImageView ivMnArticles, @NonNull ImageView ivMnBranches,
      @NonNull ImageView ivMnContact, @NonNull ImageView ivMnDokter, @NonNull ImageView ivMnHome,
      @NonNull ImageView ivMnLogin, @NonNull ImageView ivMnProducts, @NonNull ImageView ivMnPromo,
      @NonNull ImageView ivMnServices, @NonNull ImageView ivMnTC, @NonNull ImageView ivMnVoucher,
      @NonNull NavigationView navView, @NonNull CustomTextViewLight tvAppVersion,
      @NonNull CustomTextViewRegular tvMnAbout, @NonNull CustomTextViewRegular tvMnArticles,
      @NonNull CustomTextViewRegular tvMnBranches, @NonNull CustomTextViewRegular tvMnCart,
      @NonNull CustomTextViewRegular tvMnChatConsult, @NonNull CustomTextViewRegular tvMnContact,
      @NonNull CustomTextViewRegular tvMnDokter, @NonNull CustomTextViewRegular tvMnHome,
      @NonNull CustomTextViewRegular tvMnLogin, @NonNull CustomTextViewRegular tvMnOrders,
      @NonNull CustomTextViewRegular tvMnPhotoConsult, @NonNull CustomTextViewRegular tvMnProducts,
      @NonNull CustomTextViewRegular tvMnPromo, @NonNull CustomTextViewRegular tvMnServices,
      @NonNull CustomTextViewRegular tvMnTC, @NonNull CustomTextViewRegular tvMnToken,
      @NonNull CustomTextViewRegular tvMnVideoConsult, @NonNull CustomTextViewRegular tvMnVoucher,
      @NonNull CustomTextViewRegular tvUserEmail, @NonNull CustomTextViewBold tvUserName) {
    this.rootView = rootView;
    this.divHeaderLogin = divHeaderLogin;
    this.divHeaderNoLogin = divHeaderNoLogin;
    this.divLineLogin = divLineLogin;
    this.divLineVoucher = divLineVoucher;
    this.divMnCart = divMnCart;
    this.divMnChatConsult = divMnChatConsult;
    this.divMnLogin = divMnLogin;
    this.divMnOrders = divMnOrders;
    this.divMnPhotoConsult = divMnPhotoConsult;
    this.divMnToken = divMnToken;
    this.divMnVideoConsult = divMnVideoConsult;
    this.drawerLayout = drawerLayout;
    this.ivAvatar = ivAvatar;
    this.ivMnAbout = ivMnAbout;
    this.ivMnArticles = ivMnArticles;
    this.ivMnBranches = ivMnBranches;
    this.ivMnContact = ivMnContact;
    this.ivMnDokter = ivMnDokter;
    this.ivMnHome = ivMnHome;
    this.ivMnLogin = ivMnLogin;
    this.ivMnProducts = ivMnProducts;
    this.ivMnPromo = ivMnPromo;
    this.ivMnServices = ivMnServices;
    this.ivMnTC = ivMnTC;
    this.ivMnVoucher = ivMnVoucher;
    this.navView = navView;
    this.tvAppVersion = tvAppVersion;
    this.tvMnAbout = tvMnAbout;
    this.tvMnArticles = tvMnArticles;
    this.tvMnBranches = tvMnBranches;
    this.tvMnCart = tvMnCart;
    this.tvMnChatConsult = tvMnChatConsult;
    this.tvMnContact = tvMnContact;
    this.tvMnDokter = tvMnDokter;
    this.tvMnHome = tvMnHome;
    this.tvMnLogin = tvMnLogin;
    this.tvMnOrders = tvMnOrders;
    this.tvMnPhotoConsult = tvMnPhotoConsult;
    this.tvMnProducts = tvMnProducts;
    this.tvMnPromo = tvMnPromo;
    this.tvMnServices = tvMnServices;
    this.tvMnTC = tvMnTC;
    this.tvMnToken = tvMnToken;
    this.tvMnVideoConsult = tvMnVideoConsult;
    this.tvMnVoucher = tvMnVoucher;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; with no parent, the root's layout
   * parameters from the XML are not resolved against any container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the new layout's root
    // rather than the parent; a given parent still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true; true with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on an attached or detached root, since it only searches below the view
    // it is given.
    return bind(root);
  }

  /**
   * Validates a ready-made tree: rootView may come from inflate or from elsewhere, as long as it
   * is a DrawerLayout that holds every listed id.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so when a lookup fails and control breaks out of the
    // block, id still holds the id that was not found.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it; the only
    // normal way out is the return at its end.
    missingId: {
      id = R.id.divHeaderLogin;
      // findChildViewById searches the views below rootView and yields null when the id is absent.
      // The result takes the type of the local variable, so a view of the wrong class fails with a
      // ClassCastException rather than the missing-id error.
      LinearLayout divHeaderLogin = ViewBindings.findChildViewById(rootView, id);
      if (divHeaderLogin == null) {
        break missingId;
      }

      id = R.id.divHeaderNoLogin;
      LinearLayout divHeaderNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (divHeaderNoLogin == null) {
        break missingId;
      }

      id = R.id.divLineLogin;
      View divLineLogin = ViewBindings.findChildViewById(rootView, id);
      if (divLineLogin == null) {
        break missingId;
      }

      id = R.id.divLineVoucher;
      View divLineVoucher = ViewBindings.findChildViewById(rootView, id);
      if (divLineVoucher == null) {
        break missingId;
      }

      id = R.id.divMnCart;
      LinearLayout divMnCart = ViewBindings.findChildViewById(rootView, id);
      if (divMnCart == null) {
        break missingId;
      }

      id = R.id.divMnChatConsult;
      LinearLayout divMnChatConsult = ViewBindings.findChildViewById(rootView, id);
      if (divMnChatConsult == null) {
        break missingId;
      }

      id = R.id.divMnLogin;
      LinearLayout divMnLogin = ViewBindings.findChildViewById(rootView, id);
      if (divMnLogin == null) {
        break missingId;
      }

      id = R.id.divMnOrders;
      LinearLayout divMnOrders = ViewBindings.findChildViewById(rootView, id);
      if (divMnOrders == null) {
        break missingId;
      }

      id = R.id.divMnPhotoConsult;
      LinearLayout divMnPhotoConsult = ViewBindings.findChildViewById(rootView, id);
      if (divMnPhotoConsult == null) {
        break missingId;
      }

      id = R.id.divMnToken;
      LinearLayout divMnToken = ViewBindings.findChildViewById(rootView, id);
      if (divMnToken == null) {
        break missingId;
      }

      id = R.id.divMnVideoConsult;
      LinearLayout divMnVideoConsult = ViewBindings.findChildViewById(rootView, id);
      if (divMnVideoConsult == null) {
        break missingId;
      }

      // The root is cast, not looked up, so no id check applies here. A root that is not a
      // DrawerLayout throws a ClassCastException at this point, but only after all eleven earlier
      // lookups have succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMnAbout;
      ImageView ivMnAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivMnAbout == null) {
        break missingId;
      }

      id = R.id.ivMnArticles;
      ImageView ivMnArticles = ViewBindings.findChildViewById(rootView, id);
      if (ivMnArticles == null) {
        break missingId;
      }

      id = R.id.ivMnBranches;
      ImageView ivMnBranches = ViewBindings.findChildViewById(rootView, id);
      if (ivMnBranches == null) {
        break missingId;
      }

      id = R.id.ivMnContact;
      ImageView ivMnContact = ViewBindings.findChildViewById(rootView, id);
      if (ivMnContact == null) {
        break missingId;
      }

      id = R.id.ivMnDokter;
      ImageView ivMnDokter = ViewBindings.findChildViewById(rootView, id);
      if (ivMnDokter == null) {
        break missingId;
      }

      id = R.id.ivMnHome;
      ImageView ivMnHome = ViewBindings.findChildViewById(rootView, id);
      if (ivMnHome == null) {
        break missingId;
      }

      id = R.id.ivMnLogin;
      ImageView ivMnLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivMnLogin == null) {
        break missingId;
      }

      id = R.id.ivMnProducts;
      ImageView ivMnProducts = ViewBindings.findChildViewById(rootView, id);
      if (ivMnProducts == null) {
        break missingId;
      }

      id = R.id.ivMnPromo;
      ImageView ivMnPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivMnPromo == null) {
        break missingId;
      }

      id = R.id.ivMnServices;
      ImageView ivMnServices = ViewBindings.findChildViewById(rootView, id);
      if (ivMnServices == null) {
        break missingId;
      }

      id = R.id.ivMnTC;
      ImageView ivMnTC = ViewBindings.findChildViewById(rootView, id);
      if (ivMnTC == null) {
        break missingId;
      }

      id = R.id.ivMnVoucher;
      ImageView ivMnVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivMnVoucher == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      CustomTextViewLight tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvMnAbout;
      CustomTextViewRegular tvMnAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvMnAbout == null) {
        break missingId;
      }

      id = R.id.tvMnArticles;
      CustomTextViewRegular tvMnArticles = ViewBindings.findChildViewById(rootView, id);
      if (tvMnArticles == null) {
        break missingId;
      }

      id = R.id.tvMnBranches;
      CustomTextViewRegular tvMnBranches = ViewBindings.findChildViewById(rootView, id);
      if (tvMnBranches == null) {
        break missingId;
      }

      id = R.id.tvMnCart;
      CustomTextViewRegular tvMnCart = ViewBindings.findChildViewById(rootView, id);
      if (tvMnCart == null) {
        break missingId;
      }

      id = R.id.tvMnChatConsult;
      CustomTextViewRegular tvMnChatConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvMnChatConsult == null) {
        break missingId;
      }

      id = R.id.tvMnContact;
      CustomTextViewRegular tvMnContact = ViewBindings.findChildViewById(rootView, id);
      if (tvMnContact == null) {
        break missingId;
      }

      id = R.id.tvMnDokter;
      CustomTextViewRegular tvMnDokter = ViewBindings.findChildViewById(rootView, id);
      if (tvMnDokter == null) {
        break missingId;
      }

      id = R.id.tvMnHome;
      CustomTextViewRegular tvMnHome = ViewBindings.findChildViewById(rootView, id);
      if (tvMnHome == null) {
        break missingId;
      }

      id = R.id.tvMnLogin;
      CustomTextViewRegular tvMnLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvMnLogin == null) {
        break missingId;
      }

      id = R.id.tvMnOrders;
      CustomTextViewRegular tvMnOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvMnOrders == null) {
        break missingId;
      }

      id = R.id.tvMnPhotoConsult;
      CustomTextViewRegular tvMnPhotoConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvMnPhotoConsult == null) {
        break missingId;
      }

      id = R.id.tvMnProducts;
      CustomTextViewRegular tvMnProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvMnProducts == null) {
        break missingId;
      }

      id = R.id.tvMnPromo;
      CustomTextViewRegular tvMnPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvMnPromo == null) {
        break missingId;
      }

      id = R.id.tvMnServices;
      CustomTextViewRegular tvMnServices = ViewBindings.findChildViewById(rootView, id);
      if (tvMnServices == null) {
        break missingId;
      }

      id = R.id.tvMnTC;
      CustomTextViewRegular tvMnTC = ViewBindings.findChildViewById(rootView, id);
      if (tvMnTC == null) {
        break missingId;
      }

      id = R.id.tvMnToken;
      CustomTextViewRegular tvMnToken = ViewBindings.findChildViewById(rootView, id);
      if (tvMnToken == null) {
        break missingId;
      }

      id = R.id.tvMnVideoConsult;
      CustomTextViewRegular tvMnVideoConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvMnVideoConsult == null) {
        break missingId;
      }

      id = R.id.tvMnVoucher;
      CustomTextViewRegular tvMnVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvMnVoucher == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      CustomTextViewRegular tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when several are missing: with
      // both ivMnTC and tvUserName absent, the break at ivMnTC fires first and only that name
      // reaches the message.
      id = R.id.tvUserName;
      CustomTextViewBold tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root appears twice, once as rootView
      // and once as drawerLayout through the earlier cast.
      return new ActivityMainBinding((DrawerLayout) rootView, divHeaderLogin, divHeaderNoLogin,
          divLineLogin, divLineVoucher, divMnCart, divMnChatConsult, divMnLogin, divMnOrders,
          divMnPhotoConsult, divMnToken, divMnVideoConsult, drawerLayout, ivAvatar, ivMnAbout,
          ivMnArticles, ivMnBranches, ivMnContact, ivMnDokter, ivMnHome, ivMnLogin, ivMnProducts,
          ivMnPromo, ivMnServices, ivMnTC, ivMnVoucher, navView, tvAppVersion, tvMnAbout,
          tvMnArticles, tvMnBranches, tvMnCart, tvMnChatConsult, tvMnContact, tvMnDokter, tvMnHome,
          tvMnLogin, tvMnOrders, tvMnPhotoConsult, tvMnProducts, tvMnPromo, tvMnServices, tvMnTC,
          tvMnToken, tvMnVideoConsult, tvMnVoucher, tvUserEmail, tvUserName);
    }
    // Turns the numeric id left in id into its full resource name, in the package:type/entry form
    // that getResourceName returns, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding; no
    // binding object exists because the constructor was never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
