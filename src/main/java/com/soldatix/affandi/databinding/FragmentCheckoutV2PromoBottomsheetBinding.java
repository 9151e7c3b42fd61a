/*
 * Binds the fragment_checkout_v2_promo_bottomsheet layout to three typed fields: a LinearLayout
 * container, a bold edit text and a regular text view. inflate builds the view tree and delegates
 * to bind. bind resolves each ID beneath the root and either returns a complete binding or throws
 * a NullPointerException naming the first ID it could not find. Callers that already hold the
 * inflated view can call bind directly.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomEditTextBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class FragmentCheckoutV2PromoBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divBtnSubmitPromo;

  @NonNull
  public final CustomEditTextBold etPromo;

  @NonNull
  public final CustomTextViewRegular tvLihatSemua;

  private FragmentCheckoutV2PromoBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divBtnSubmitPromo, @NonNull CustomEditTextBold etPromo,
      @NonNull CustomTextViewRegular tvLihatSemua) {
    this.rootView = rootView;
    this.divBtnSubmitPromo = divBtnSubmitPromo;
    this.etPromo = etPromo;
    this.tvLihatSemua = tvLihatSemua;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutV2PromoBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutV2PromoBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false. When parent is given it still only
    // supplies layout params to the inflated root, and the addView that follows does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_checkout_v2_promo_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutV2PromoBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order decides which ID the error reports. With divBtnSubmitPromo and etPromo
      // present but tvLihatSemua absent, id ends as R.id.tvLihatSemua and that name appears in the
      // message.
      id = R.id.divBtnSubmitPromo;
      LinearLayout divBtnSubmitPromo = ViewBindings.findChildViewById(rootView, id);
      if (divBtnSubmitPromo == null) {
        break missingId;
      }

      id = R.id.etPromo;
      CustomEditTextBold etPromo = ViewBindings.findChildViewById(rootView, id);
      if (etPromo == null) {
        break missingId;
      }

      id = R.id.tvLihatSemua;
      CustomTextViewRegular tvLihatSemua = ViewBindings.findChildViewById(rootView, id);
      if (tvLihatSemua == null) {
        break missingId;
      }

      return new FragmentCheckoutV2PromoBottomsheetBinding((LinearLayout) rootView, divBtnSubmitPromo,
          etPromo, tvLihatSemua);
    }
    // getResourceName gives the package-qualified name of id, the ID whose lookup triggered the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
