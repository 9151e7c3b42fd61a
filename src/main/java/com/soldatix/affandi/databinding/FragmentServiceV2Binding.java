/*
 * Gives typed access to the views of the fragment_service_v2 layout, whose root is a LinearLayout.
 * Inflation goes through inflate, which passes the new root to bind. bind resolves eleven child
 * views by id, one after another, and builds the object only once all of them are present. The
 * first absent id stops the search and is reported in a NullPointerException, so a returned
 * binding never has a null field. Callers read the public final fields and use getRoot for the
 * LinearLayout itself.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class FragmentServiceV2Binding implements ViewBinding {
  /**
   * Kept private. getRoot returns it typed as LinearLayout; it is the same object that was passed
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the view under the root with the matching id. Each is set once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final LinearLayout divContainerServiceCategory;

  @NonNull
  public final HorizontalScrollView divScrollerServiceCategory;

  @NonNull
  public final FrameLayout divServiceGroup;

  @NonNull
  public final ImageView ivServiceGroupImg;

  @NonNull
  public final ImageView ivServiceGroupImgDots;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final FrameLayout serviceContainer;

  @NonNull
  public final CustomTextViewRegular tvServiceGroupDesc;

  @NonNull
  public final CustomTextViewBold tvServiceGroupTitle;

  @NonNull
  public final CustomTextViewRegular tvTitleEksotika;

  @NonNull
  public final CustomTextViewRegular tvTitleProduct;

  /**
   * Private and does no validation: bind is its only caller and has already checked every argument
   * for null.
   */
  private FragmentServiceV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divContainerServiceCategory,
      @NonNull HorizontalScrollView divScrollerServiceCategory,
      @NonNull FrameLayout divServiceGroup, @NonNull ImageView ivServiceGroupImg,
      @NonNull ImageView ivServiceGroupImgDots, @NonNull RecyclerView rvService,
      @NonNull FrameLayout serviceContainer, @NonNull CustomTextViewRegular tvServiceGroupDesc,
      @NonNull CustomTextViewBold tvServiceGroupTitle,
      @NonNull CustomTextViewRegular tvTitleEksotika,
      @NonNull CustomTextViewRegular tvTitleProduct) {
    this.rootView = rootView;
    this.divContainerServiceCategory = divContainerServiceCategory;
    this.divScrollerServiceCategory = divScrollerServiceCategory;
    this.divServiceGroup = divServiceGroup;
    this.ivServiceGroupImg = ivServiceGroupImg;
    this.ivServiceGroupImgDots = ivServiceGroupImgDots;
    this.rvService = rvService;
    this.serviceContainer = serviceContainer;
    this.tvServiceGroupDesc = tvServiceGroupDesc;
    this.tvServiceGroupTitle = tvServiceGroupTitle;
    this.tvTitleEksotika = tvTitleEksotika;
    this.tvTitleProduct = tvTitleProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and its layout_ attributes from the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but false for attaching, so the call returns the new root
    // that bind needs rather than parent.
    View root = inflater.inflate(R.layout.fragment_service_v2, parent, false);
    // parent must be non-null here. bind runs only after addView, so a failed lookup leaves the
    // root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout. A different tree fails either on a
   * missing id or on the final cast.
   */
  @NonNull
  public static FragmentServiceV2Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      // Storing the id first means that on a break, id names the view that failed. For example, if
      // serviceContainer is missing, the six lookups before it succeed and the message reports
      // serviceContainer, not any later missing view.
      id = R.id.divContainerServiceCategory;
      LinearLayout divContainerServiceCategory = ViewBindings.findChildViewById(rootView, id);
      if (divContainerServiceCategory == null) {
        break missingId;
      }

      id = R.id.divScrollerServiceCategory;
      // The declared type comes from the generic result of findChildViewById. A view with this id
      // but of another class fails with ClassCastException rather than breaking out.
      HorizontalScrollView divScrollerServiceCategory = ViewBindings.findChildViewById(rootView, id);
      if (divScrollerServiceCategory == null) {
        break missingId;
      }

      id = R.id.divServiceGroup;
      FrameLayout divServiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (divServiceGroup == null) {
        break missingId;
      }

      id = R.id.ivServiceGroupImg;
      ImageView ivServiceGroupImg = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceGroupImg == null) {
        break missingId;
      }

      id = R.id.ivServiceGroupImgDots;
      ImageView ivServiceGroupImgDots = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceGroupImgDots == null) {
        break missingId;
      }

      id = R.id.rvService;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.serviceContainer;
      FrameLayout serviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer == null) {
        break missingId;
      }

      id = R.id.tvServiceGroupDesc;
      CustomTextViewRegular tvServiceGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceGroupDesc == null) {
        break missingId;
      }

      id = R.id.tvServiceGroupTitle;
      CustomTextViewBold tvServiceGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleEksotika;
      CustomTextViewRegular tvTitleEksotika = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEksotika == null) {
        break missingId;
      }

      id = R.id.tvTitleProduct;
      CustomTextViewRegular tvTitleProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProduct == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups broke out. The cast to LinearLayout still
      // throws ClassCastException for a root of another type.
      return new FragmentServiceV2Binding((LinearLayout) rootView, divContainerServiceCategory,
          divScrollerServiceCategory, divServiceGroup, ivServiceGroupImg, ivServiceGroupImgDots,
          rvService, serviceContainer, tvServiceGroupDesc, tvServiceGroupTitle, tvTitleEksotika,
          tvTitleProduct);
    }
    // getResourceName gives the full package:type/entry name of the id left over from the failed
    // step.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so every caller of bind and
    // inflate can use the fields without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
