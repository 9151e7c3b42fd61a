/*
 * Gives typed access to the note field and the spinner of the fragment_checkout_v2_delivery_branch
 * layout. The inflate overloads inflate that layout and pass its root to bind. bind finds both
 * views and throws if either is absent, so a returned binding never carries a null field.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomEditTextRegular;

public final class FragmentCheckoutV2DeliveryBranchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditTextRegular etCatatan;

  @NonNull
  public final Spinner spnCabang;

  private FragmentCheckoutV2DeliveryBranchBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditTextRegular etCatatan, @NonNull Spinner spnCabang) {
    this.rootView = rootView;
    this.etCatatan = etCatatan;
    this.spnCabang = spnCabang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutV2DeliveryBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are resolved from a container, and the returned root is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutV2DeliveryBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true it is added through
    // addView afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_checkout_v2_delivery_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutV2DeliveryBranchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // etCatatan is searched first, so if both views are missing the exception names etCatatan.
      // When the break fires, id holds the ID of the view that was being looked up.
      id = R.id.etCatatan;
      CustomEditTextRegular etCatatan = ViewBindings.findChildViewById(rootView, id);
      if (etCatatan == null) {
        break missingId;
      }

      id = R.id.spnCabang;
      Spinner spnCabang = ViewBindings.findChildViewById(rootView, id);
      if (spnCabang == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or the cast fails with ClassCastException.
      return new FragmentCheckoutV2DeliveryBranchBinding((LinearLayout) rootView, etCatatan,
          spnCabang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
