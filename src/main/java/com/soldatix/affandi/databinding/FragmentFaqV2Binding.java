/*
 * Gives typed access to the fragment_faq_v2 layout: a LinearLayout root plus five children, one of
 * them the RecyclerView rvFAQ. inflate builds the tree and hands it to bind, which looks up all
 * five by ID and constructs the binding only if none is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;

public final class FragmentFaqV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divFilter;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvFAQ;

  @NonNull
  public final CustomTextViewBold tvBack;

  /**
   * Private, so every instance comes from bind with five non-null views.
   */
  private FragmentFaqV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout divFilter,
      @NonNull CardView divHeader, @NonNull ImageView ivBack, @NonNull RecyclerView rvFAQ,
      @NonNull CustomTextViewBold tvBack) {
    this.rootView = rootView;
    this.divFilter = divFilter;
    this.divHeader = divHeader;
    this.ivBack = ivBack;
    this.rvFAQ = rvFAQ;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout root; a non-null parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_faq_v2, parent, false);
    // true with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqV2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break exits here with id holding the ID whose lookup returned null; if rvFAQ is absent,
    // for example, tvBack is never looked up.
    missingId: {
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvFAQ;
      RecyclerView rvFAQ = ViewBindings.findChildViewById(rootView, id);
      if (rvFAQ == null) {
        break missingId;
      }

      id = R.id.tvBack;
      CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Cast after all lookups; a root that is not a LinearLayout throws ClassCastException.
      return new FragmentFaqV2Binding((LinearLayout) rootView, divFilter, divHeader, ivBack, rvFAQ,
          tvBack);
    }
    // The full resource name of the missing ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
