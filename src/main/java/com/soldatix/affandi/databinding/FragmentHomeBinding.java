/*
 * Gives typed access to the views of the fragment_home layout, so callers need no id lookups of
 * their own. Both inflate methods inflate the layout and then call bind, and a caller can also
 * pass an already inflated root straight to bind. bind looks up the eleven required child views in
 * a fixed order. It builds the binding only when all of them exist, and otherwise throws an
 * exception naming the first view it could not find.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.slider.library.SliderLayout;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;
import com.soldatix.affandi.component.ui.StickyScrollView;

/**
 * Nothing changes after construction: every field is final and set once by the private
 * constructor, and only bind calls that constructor.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout divChatConsult;

  @NonNull
  public final FrameLayout divLoadingOverlay;

  @NonNull
  public final LinearLayout divOrderBeranda;

  @NonNull
  public final LinearLayout divPhotoConsult;

  @NonNull
  public final LinearLayout divVideoConsult;

  @NonNull
  public final StickyScrollView scroll;

  @NonNull
  public final SliderLayout sliderInfo;

  @NonNull
  public final CustomTextViewRegular tvAddToCart;

  @NonNull
  public final CustomTextViewRegular tvConsultationInfo;

  @NonNull
  public final CustomTextViewRegular tvProductDesc;

  @NonNull
  public final CustomTextViewBold tvProductTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout divChatConsult,
      @NonNull FrameLayout divLoadingOverlay, @NonNull LinearLayout divOrderBeranda,
      @NonNull LinearLayout divPhotoConsult, @NonNull LinearLayout divVideoConsult,
      @NonNull StickyScrollView scroll, @NonNull SliderLayout sliderInfo,
      @NonNull CustomTextViewRegular tvAddToCart, @NonNull CustomTextViewRegular tvConsultationInfo,
      @NonNull CustomTextViewRegular tvProductDesc, @NonNull CustomTextViewBold tvProductTitle) {
    this.rootView = rootView;
    this.divChatConsult = divChatConsult;
    this.divLoadingOverlay = divLoadingOverlay;
    this.divOrderBeranda = divOrderBeranda;
    this.divPhotoConsult = divPhotoConsult;
    this.divVideoConsult = divVideoConsult;
    this.scroll = scroll;
    this.sliderInfo = sliderInfo;
    this.tvAddToCart = tvAddToCart;
    this.tvConsultationInfo = tvConsultationInfo;
    this.tvProductDesc = tvProductDesc;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than parent, while a
    // non-null parent still gives the root layout params suited to that container.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the view that failed.
    // Control only falls out of this block through a break, because the success path returns from
    // inside it.
    missingId: {
      id = R.id.divChatConsult;
      // findChildViewById returns null, not an exception, when no view under rootView has this id.
      LinearLayout divChatConsult = ViewBindings.findChildViewById(rootView, id);
      if (divChatConsult == null) {
        break missingId;
      }

      id = R.id.divLoadingOverlay;
      FrameLayout divLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (divLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.divOrderBeranda;
      LinearLayout divOrderBeranda = ViewBindings.findChildViewById(rootView, id);
      if (divOrderBeranda == null) {
        break missingId;
      }

      id = R.id.divPhotoConsult;
      LinearLayout divPhotoConsult = ViewBindings.findChildViewById(rootView, id);
      if (divPhotoConsult == null) {
        break missingId;
      }

      id = R.id.divVideoConsult;
      LinearLayout divVideoConsult = ViewBindings.findChildViewById(rootView, id);
      if (divVideoConsult == null) {
        break missingId;
      }

      id = R.id.scroll;
      StickyScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sliderInfo;
      SliderLayout sliderInfo = ViewBindings.findChildViewById(rootView, id);
      if (sliderInfo == null) {
        break missingId;
      }

      id = R.id.tvAddToCart;
      CustomTextViewRegular tvAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCart == null) {
        break missingId;
      }

      id = R.id.tvConsultationInfo;
      CustomTextViewRegular tvConsultationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationInfo == null) {
        break missingId;
      }

      id = R.id.tvProductDesc;
      CustomTextViewRegular tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      CustomTextViewBold tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is a FrameLayout; another root type fails here with a
      // ClassCastException even if every child was found.
      return new FragmentHomeBinding((FrameLayout) rootView, divChatConsult, divLoadingOverlay,
          divOrderBeranda, divPhotoConsult, divVideoConsult, scroll, sliderInfo, tvAddToCart,
          tvConsultationInfo, tvProductDesc, tvProductTitle);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full resource name
    // for the message. For example, if divChatConsult is found but divLoadingOverlay is not, the
    // message names divLoadingOverlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
