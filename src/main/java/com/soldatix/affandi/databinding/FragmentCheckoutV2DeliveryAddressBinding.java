/*
 * Holds typed references to the five input views of the fragment_checkout_v2_delivery_address
 * layout, so callers can reach them without their own findViewById calls. Instances come only from
 * bind, either called directly on an already inflated view or through the inflate overloads, which
 * inflate the layout first and then hand its root to bind. bind checks the views in a fixed order
 * and refuses to build the binding if any one is missing, so every public field is non-null once
 * an instance exists.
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

public final class FragmentCheckoutV2DeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditTextRegular etAlamat;

  @NonNull
  public final CustomEditTextRegular etCatatan;

  @NonNull
  public final CustomEditTextRegular etKodePos;

  @NonNull
  public final Spinner spnKota;

  @NonNull
  public final Spinner spnProvinsi;

  private FragmentCheckoutV2DeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditTextRegular etAlamat, @NonNull CustomEditTextRegular etCatatan,
      @NonNull CustomEditTextRegular etKodePos, @NonNull Spinner spnKota,
      @NonNull Spinner spnProvinsi) {
    this.rootView = rootView;
    this.etAlamat = etAlamat;
    this.etCatatan = etCatatan;
    this.etKodePos = etKodePos;
    this.spnKota = spnKota;
    this.spnProvinsi = spnProvinsi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutV2DeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutV2DeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here. The addView below does the attaching, which means a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkout_v2_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutV2DeliveryAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so a break leaves id on the view that
      // was not found. For example, if etAlamat is found but etCatatan is absent, the exception
      // names etCatatan's resource.
      id = R.id.etAlamat;
      CustomEditTextRegular etAlamat = ViewBindings.findChildViewById(rootView, id);
      if (etAlamat == null) {
        break missingId;
      }

      id = R.id.etCatatan;
      CustomEditTextRegular etCatatan = ViewBindings.findChildViewById(rootView, id);
      if (etCatatan == null) {
        break missingId;
      }

      id = R.id.etKodePos;
      CustomEditTextRegular etKodePos = ViewBindings.findChildViewById(rootView, id);
      if (etKodePos == null) {
        break missingId;
      }

      id = R.id.spnKota;
      Spinner spnKota = ViewBindings.findChildViewById(rootView, id);
      if (spnKota == null) {
        break missingId;
      }

      id = R.id.spnProvinsi;
      Spinner spnProvinsi = ViewBindings.findChildViewById(rootView, id);
      if (spnProvinsi == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentCheckoutV2DeliveryAddressBinding((LinearLayout) rootView, etAlamat,
          etCatatan, etKodePos, spnKota, spnProvinsi);
    }
    // Reached only by a break; turns the stored int ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
