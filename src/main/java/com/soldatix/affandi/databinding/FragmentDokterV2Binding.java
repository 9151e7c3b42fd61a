/*
 * Exposes the fragment_dokter_v2 layout as a LinearLayout root and eight typed child references,
 * among them a HorizontalScrollView and a Spinner. inflate creates the tree, and bind resolves
 * each reference by ID. bind constructs the binding only when every view is present. The object
 * carries no further state.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;

public final class FragmentDokterV2Binding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout; bind casts the supplied root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divContainer;

  @NonNull
  public final LinearLayout divContainerBranch;

  @NonNull
  public final LinearLayout divFilter;

  @NonNull
  public final CardView divHeader;

  /**
   * Typed as HorizontalScrollView, which holds at most one direct child.
   */
  @NonNull
  public final HorizontalScrollView divScrollerBranch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Spinner spnDokter;

  @NonNull
  public final CustomTextViewBold tvBack;

  /**
   * Called only from bind after all eight lookups succeed.
   */
  private FragmentDokterV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divContainer, @NonNull LinearLayout divContainerBranch,
      @NonNull LinearLayout divFilter, @NonNull CardView divHeader,
      @NonNull HorizontalScrollView divScrollerBranch, @NonNull ImageView ivBack,
      @NonNull Spinner spnDokter, @NonNull CustomTextViewBold tvBack) {
    this.rootView = rootView;
    this.divContainer = divContainer;
    this.divContainerBranch = divContainerBranch;
    this.divFilter = divFilter;
    this.divHeader = divHeader;
    this.divScrollerBranch = divScrollerBranch;
    this.ivBack = ivBack;
    this.spnDokter = spnDokter;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDokterV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDokterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, which keeps the returned view equal to the layout root;
    // the parent, when non-null, lets the inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_dokter_v2, parent, false);
    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDokterV2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Success returns from within this block; every break falls through to the report below, with
    // id naming the failed lookup.
    missingId: {
      id = R.id.divContainer;
      LinearLayout divContainer = ViewBindings.findChildViewById(rootView, id);
      if (divContainer == null) {
        break missingId;
      }

      id = R.id.divContainerBranch;
      LinearLayout divContainerBranch = ViewBindings.findChildViewById(rootView, id);
      if (divContainerBranch == null) {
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

      id = R.id.divScrollerBranch;
      // A view under divScrollerBranch of another class fails this assignment with
      // ClassCastException rather than being reported as missing.
      HorizontalScrollView divScrollerBranch = ViewBindings.findChildViewById(rootView, id);
      if (divScrollerBranch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Lookup order sets which ID is named: with spnDokter and tvBack both absent, only spnDokter
      // is reported.
      id = R.id.spnDokter;
      Spinner spnDokter = ViewBindings.findChildViewById(rootView, id);
      if (spnDokter == null) {
        break missingId;
      }

      id = R.id.tvBack;
      CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      return new FragmentDokterV2Binding((LinearLayout) rootView, divContainer, divContainerBranch,
          divFilter, divHeader, divScrollerBranch, ivBack, spnDokter, tvBack);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
