/*
 * Wraps the views of the bottom_navigation_v2 layout resource in one object whose public final
 * fields give typed access to fifteen child views plus the root. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated view to bind. Both paths end
 * in bind, which looks up every child by id and either returns a fully filled binding or throws.
 * Once built, the binding holds fixed references and never looks views up again.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class BottomNavigationV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the very view it was given here, so this is also the object
   * held in btmNavigation.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind sets this to the root view itself, cast to RelativeLayout, so it and
   * getRoot() name the same object.
   */
  @NonNull
  public final RelativeLayout btmNavigation;

  @NonNull
  public final LinearLayout divBottomNavHome;

  @NonNull
  public final LinearLayout divBottomNavMore;

  @NonNull
  public final LinearLayout divBottomNavProducts;

  @NonNull
  public final LinearLayout divBottomNavPromo;

  @NonNull
  public final LinearLayout divBottomNavServices;

  @NonNull
  public final ImageView ivBottomNavHome;

  @NonNull
  public final ImageView ivBottomNavMore;

  @NonNull
  public final ImageView ivBottomNavProducts;

  @NonNull
  public final ImageView ivBottomNavPromo;

  @NonNull
  public final ImageView ivBottomNavServices;

  @NonNull
  public final CustomTextViewRegular tvBottomNavHome;

  @NonNull
  public final CustomTextViewRegular tvBottomNavMore;

  @NonNull
  public final CustomTextViewRegular tvBottomNavProducts;

  @NonNull
  public final CustomTextViewRegular tvBottomNavPromo;

  @NonNull
  public final CustomTextViewRegular tvBottomNavServices;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private BottomNavigationV2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btmNavigation, @NonNull LinearLayout divBottomNavHome,
      @NonNull LinearLayout divBottomNavMore, @NonNull LinearLayout divBottomNavProducts,
      @NonNull LinearLayout divBottomNavPromo, @NonNull LinearLayout divBottomNavServices,
      @NonNull ImageView ivBottomNavHome, @NonNull ImageView ivBottomNavMore,
      @NonNull ImageView ivBottomNavProducts, @NonNull ImageView ivBottomNavPromo,
      @NonNull ImageView ivBottomNavServices, @NonNull CustomTextViewRegular tvBottomNavHome,
      @NonNull CustomTextViewRegular tvBottomNavMore,
      @NonNull CustomTextViewRegular tvBottomNavProducts,
      @NonNull CustomTextViewRegular tvBottomNavPromo,
      @NonNull CustomTextViewRegular tvBottomNavServices) {
    this.rootView = rootView;
    this.btmNavigation = btmNavigation;
    this.divBottomNavHome = divBottomNavHome;
    this.divBottomNavMore = divBottomNavMore;
    this.divBottomNavProducts = divBottomNavProducts;
    this.divBottomNavPromo = divBottomNavPromo;
    this.divBottomNavServices = divBottomNavServices;
    this.ivBottomNavHome = ivBottomNavHome;
    this.ivBottomNavMore = ivBottomNavMore;
    this.ivBottomNavProducts = ivBottomNavProducts;
    this.ivBottomNavPromo = ivBottomNavPromo;
    this.ivBottomNavServices = ivBottomNavServices;
    this.tvBottomNavHome = tvBottomNavHome;
    this.tvBottomNavMore = tvBottomNavMore;
    this.tvBottomNavProducts = tvBottomNavProducts;
    this.tvBottomNavPromo = tvBottomNavPromo;
    this.tvBottomNavServices = tvBottomNavServices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root is unattached and the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent only supplies the root's layout
    // params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.bottom_navigation_v2, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id still holds
    // the id of the view that was not found, and the code after the block turns it into the error
    // message.
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing child is reported.
      RelativeLayout btmNavigation = (RelativeLayout) rootView;

      id = R.id.divBottomNavHome;
      // findChildViewById returns null when no child has the id; the result is cast to the
      // declared type on assignment, so a view with this id but of another class throws
      // ClassCastException.
      LinearLayout divBottomNavHome = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null: if divBottomNavHome is found but divBottomNavMore is not,
      // the error names divBottomNavMore and the remaining thirteen ids are never searched.
      if (divBottomNavHome == null) {
        break missingId;
      }

      id = R.id.divBottomNavMore;
      LinearLayout divBottomNavMore = ViewBindings.findChildViewById(rootView, id);
      if (divBottomNavMore == null) {
        break missingId;
      }

      id = R.id.divBottomNavProducts;
      LinearLayout divBottomNavProducts = ViewBindings.findChildViewById(rootView, id);
      if (divBottomNavProducts == null) {
        break missingId;
      }

      id = R.id.divBottomNavPromo;
      LinearLayout divBottomNavPromo = ViewBindings.findChildViewById(rootView, id);
      if (divBottomNavPromo == null) {
        break missingId;
      }

      id = R.id.divBottomNavServices;
      LinearLayout divBottomNavServices = ViewBindings.findChildViewById(rootView, id);
      if (divBottomNavServices == null) {
        break missingId;
      }

      id = R.id.ivBottomNavHome;
      ImageView ivBottomNavHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomNavHome == null) {
        break missingId;
      }

      id = R.id.ivBottomNavMore;
      ImageView ivBottomNavMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomNavMore == null) {
        break missingId;
      }

      id = R.id.ivBottomNavProducts;
      ImageView ivBottomNavProducts = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomNavProducts == null) {
        break missingId;
      }

      id = R.id.ivBottomNavPromo;
      ImageView ivBottomNavPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomNavPromo == null) {
        break missingId;
      }

      id = R.id.ivBottomNavServices;
      ImageView ivBottomNavServices = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomNavServices == null) {
        break missingId;
      }

      id = R.id.tvBottomNavHome;
      CustomTextViewRegular tvBottomNavHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomNavHome == null) {
        break missingId;
      }

      id = R.id.tvBottomNavMore;
      CustomTextViewRegular tvBottomNavMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomNavMore == null) {
        break missingId;
      }

      id = R.id.tvBottomNavProducts;
      CustomTextViewRegular tvBottomNavProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomNavProducts == null) {
        break missingId;
      }

      id = R.id.tvBottomNavPromo;
      CustomTextViewRegular tvBottomNavPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomNavPromo == null) {
        break missingId;
      }

      id = R.id.tvBottomNavServices;
      CustomTextViewRegular tvBottomNavServices = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomNavServices == null) {
        break missingId;
      }

      return new BottomNavigationV2Binding((RelativeLayout) rootView, btmNavigation,
          divBottomNavHome, divBottomNavMore, divBottomNavProducts, divBottomNavPromo,
          divBottomNavServices, ivBottomNavHome, ivBottomNavMore, ivBottomNavProducts,
          ivBottomNavPromo, ivBottomNavServices, tvBottomNavHome, tvBottomNavMore,
          tvBottomNavProducts, tvBottomNavPromo, tvBottomNavServices);
    }
    // Turns the id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
