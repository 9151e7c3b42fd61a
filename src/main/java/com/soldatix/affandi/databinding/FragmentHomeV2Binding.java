/*
 * Gives typed access to the views of the fragment_home_v2 layout: thirty-one required child views
 * under a NestedScrollView root. Both inflate methods inflate that layout and then call bind, and
 * bind also accepts a root inflated elsewhere. bind resolves the views one by one in the order
 * listed. It returns a binding only when every lookup succeeds, and otherwise throws an exception
 * naming the first id that was absent. The binding holds only references: it sets no text,
 * adapter, listener or web content on any view.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.slider.library.SliderLayout;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

/**
 * Nothing changes after construction: all fields are final and filled once, and only bind
 * constructs an instance, after confirming that every view exists.
 */
public final class FragmentHomeV2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * divBanner is the only RelativeLayout among the fields; the other containers are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout divBanner;

  @NonNull
  public final LinearLayout divBtnNews;

  @NonNull
  public final LinearLayout divBtnProducts;

  @NonNull
  public final LinearLayout divBtnSolutions;

  @NonNull
  public final LinearLayout divBtnTestimony;

  @NonNull
  public final LinearLayout divBtnVideos;

  @NonNull
  public final LinearLayout divChatConsultation;

  @NonNull
  public final LinearLayout divEstetikaSolutions;

  @NonNull
  public final LinearLayout divFooter;

  @NonNull
  public final LinearLayout divMenu;

  @NonNull
  public final LinearLayout divNews;

  @NonNull
  public final LinearLayout divNewsContainer;

  @NonNull
  public final LinearLayout divPhotoConsultation;

  @NonNull
  public final LinearLayout divProducts;

  @NonNull
  public final LinearLayout divTestimonial;

  @NonNull
  public final LinearLayout divTitle;

  @NonNull
  public final LinearLayout divVideoConsultation;

  @NonNull
  public final LinearLayout divVideos;

  @NonNull
  public final LinearLayout divVideosContainer;

  /**
   * imgNextProduct and imgPrevProduct are plain ImageViews here; any click handling on them has to
   * be added by the caller.
   */
  @NonNull
  public final ImageView imgNextProduct;

  @NonNull
  public final ImageView imgPrevProduct;

  @NonNull
  public final ImageView ivArrowBottom;

  /**
   * The four RecyclerViews (rvMenu, rvPost, rvProduct and rvTestimony) are only stored. A
   * RecyclerView shows no items until it is given an adapter and a layout manager, which this
   * class never sets.
   */
  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvPost;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvTestimony;

  /**
   * A SliderLayout from the slider library, held under the same field name as in
   * FragmentHomeBinding, though it comes from a different layout.
   */
  @NonNull
  public final SliderLayout sliderInfo;

  @NonNull
  public final CustomTextViewRegular tvAppVersion;

  /**
   * Typed as a plain TextView, while its neighbouring text fields use CustomTextViewRegular; bind
   * looks it up with this type.
   */
  @NonNull
  public final TextView tvTestOrderHistory;

  @NonNull
  public final CustomTextViewRegular tvWithArrowBottom;

  /**
   * The binding only exposes the WebView; settings and loaded content are left to the caller.
   */
  @NonNull
  public final WebView wvVideo;

  /**
   * Private, so instances exist only after bind has found all thirty-one views; the arguments
   * follow the same order as the lookups in bind.
   */
  private FragmentHomeV2Binding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout divBanner, @NonNull LinearLayout divBtnNews,
      @NonNull LinearLayout divBtnProducts, @NonNull LinearLayout divBtnSolutions,
      @NonNull LinearLayout divBtnTestimony, @NonNull LinearLayout divBtnVideos,
      @NonNull LinearLayout divChatConsultation, @NonNull LinearLayout divEstetikaSolutions,
      @NonNull LinearLayout divFooter, @NonNull LinearLayout divMenu, @NonNull LinearLayout divNews,
      @NonNull LinearLayout divNewsContainer, @NonNull LinearLayout divPhotoConsultation,
      @NonNull LinearLayout divProducts, @NonNull LinearLayout divTestimonial,
      @NonNull LinearLayout divTitle, @NonNull LinearLayout divVideoConsultation,
      @NonNull LinearLayout divVideos, @NonNull LinearLayout divVideosContainer,
      @NonNull ImageView imgNextProduct, @NonNull ImageView imgPrevProduct,
      @NonNull ImageView ivArrowBottom, @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvPost,
      @NonNull RecyclerView rvProduct, @NonNull RecyclerView rvTestimony,
      @NonNull SliderLayout sliderInfo, @NonNull CustomTextViewRegular tvAppVersion,
      @NonNull TextView tvTestOrderHistory, @NonNull CustomTextViewRegular tvWithArrowBottom,
      @NonNull WebView wvVideo) {
    this.rootView = rootView;
    this.divBanner = divBanner;
    this.divBtnNews = divBtnNews;
    this.divBtnProducts = divBtnProducts;
    this.divBtnSolutions = divBtnSolutions;
    this.divBtnTestimony = divBtnTestimony;
    this.divBtnVideos = divBtnVideos;
    this.divChatConsultation = divChatConsultation;
    this.divEstetikaSolutions = divEstetikaSolutions;
    this.divFooter = divFooter;
    this.divMenu = divMenu;
    this.divNews = divNews;
    this.divNewsContainer = divNewsContainer;
    this.divPhotoConsultation = divPhotoConsultation;
    this.divProducts = divProducts;
    this.divTestimonial = divTestimonial;
    this.divTitle = divTitle;
    this.divVideoConsultation = divVideoConsultation;
    this.divVideos = divVideos;
    this.divVideosContainer = divVideosContainer;
    this.imgNextProduct = imgNextProduct;
    this.imgPrevProduct = imgPrevProduct;
    this.ivArrowBottom = ivArrowBottom;
    this.rvMenu = rvMenu;
    this.rvPost = rvPost;
    this.rvProduct = rvProduct;
    this.rvTestimony = rvTestimony;
    this.sliderInfo = sliderInfo;
    this.tvAppVersion = tvAppVersion;
    this.tvTestOrderHistory = tvTestOrderHistory;
    this.tvWithArrowBottom = tvWithArrowBottom;
    this.wvVideo = wvVideo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root exactly as bind received it; the binding creates no new view.
    return rootView;
  }

  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against a container,
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent, while a non-null parent
    // still supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_home_v2, parent, false);
    if (attachToParent) {
      // parent is used here whenever attachToParent is true, so it must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is written before each search, so a break leaves it holding the id that failed. This
    // block only ends by a break, since the success path returns from inside it.
    missingId: {
      id = R.id.divBanner;
      // divBanner is checked first, so when several views are absent it is the one reported, if it
      // is among them.
      RelativeLayout divBanner = ViewBindings.findChildViewById(rootView, id);
      if (divBanner == null) {
        break missingId;
      }

      id = R.id.divBtnNews;
      LinearLayout divBtnNews = ViewBindings.findChildViewById(rootView, id);
      if (divBtnNews == null) {
        break missingId;
      }

      id = R.id.divBtnProducts;
      LinearLayout divBtnProducts = ViewBindings.findChildViewById(rootView, id);
      if (divBtnProducts == null) {
        break missingId;
      }

      id = R.id.divBtnSolutions;
      LinearLayout divBtnSolutions = ViewBindings.findChildViewById(rootView, id);
      if (divBtnSolutions == null) {
        break missingId;
      }

      id = R.id.divBtnTestimony;
      LinearLayout divBtnTestimony = ViewBindings.findChildViewById(rootView, id);
      if (divBtnTestimony == null) {
        break missingId;
      }

      id = R.id.divBtnVideos;
      LinearLayout divBtnVideos = ViewBindings.findChildViewById(rootView, id);
      if (divBtnVideos == null) {
        break missingId;
      }

      // The lookup order runs alphabetically by field name, so when several views are missing, the
      // one reported is the first absent name in that order.
      id = R.id.divChatConsultation;
      LinearLayout divChatConsultation = ViewBindings.findChildViewById(rootView, id);
      if (divChatConsultation == null) {
        break missingId;
      }

      id = R.id.divEstetikaSolutions;
      LinearLayout divEstetikaSolutions = ViewBindings.findChildViewById(rootView, id);
      if (divEstetikaSolutions == null) {
        break missingId;
      }

      id = R.id.divFooter;
      LinearLayout divFooter = ViewBindings.findChildViewById(rootView, id);
      if (divFooter == null) {
        break missingId;
      }

      id = R.id.divMenu;
      LinearLayout divMenu = ViewBindings.findChildViewById(rootView, id);
      if (divMenu == null) {
        break missingId;
      }

      id = R.id.divNews;
      LinearLayout divNews = ViewBindings.findChildViewById(rootView, id);
      if (divNews == null) {
        break missingId;
      }

      id = R.id.divNewsContainer;
      LinearLayout divNewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (divNewsContainer == null) {
        break missingId;
      }

      id = R.id.divPhotoConsultation;
      LinearLayout divPhotoConsultation = ViewBindings.findChildViewById(rootView, id);
      if (divPhotoConsultation == null) {
        break missingId;
      }

      id = R.id.divProducts;
      LinearLayout divProducts = ViewBindings.findChildViewById(rootView, id);
      if (divProducts == null) {
        break missingId;
      }

      id = R.id.divTestimonial;
      LinearLayout divTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (divTestimonial == null) {
        break missingId;
      }

      id = R.id.divTitle;
      LinearLayout divTitle = ViewBindings.findChildViewById(rootView, id);
      if (divTitle == null) {
        break missingId;
      }

      id = R.id.divVideoConsultation;
      LinearLayout divVideoConsultation = ViewBindings.findChildViewById(rootView, id);
      if (divVideoConsultation == null) {
        break missingId;
      }

      id = R.id.divVideos;
      LinearLayout divVideos = ViewBindings.findChildViewById(rootView, id);
      if (divVideos == null) {
        break missingId;
      }

      id = R.id.divVideosContainer;
      LinearLayout divVideosContainer = ViewBindings.findChildViewById(rootView, id);
      if (divVideosContainer == null) {
        break missingId;
      }

      // A view found with the right id but another class would fail at this assignment with a
      // ClassCastException, not through the missing-view path.
      id = R.id.imgNextProduct;
      ImageView imgNextProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgNextProduct == null) {
        break missingId;
      }

      id = R.id.imgPrevProduct;
      ImageView imgPrevProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevProduct == null) {
        break missingId;
      }

      id = R.id.ivArrowBottom;
      ImageView ivArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBottom == null) {
        break missingId;
      }

      // These four lookups are for the RecyclerViews. A missing one stops binding here, before the
      // slider and text views are checked.
      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rvPost;
      RecyclerView rvPost = ViewBindings.findChildViewById(rootView, id);
      if (rvPost == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rvTestimony;
      RecyclerView rvTestimony = ViewBindings.findChildViewById(rootView, id);
      if (rvTestimony == null) {
        break missingId;
      }

      id = R.id.sliderInfo;
      SliderLayout sliderInfo = ViewBindings.findChildViewById(rootView, id);
      if (sliderInfo == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      CustomTextViewRegular tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvTestOrderHistory;
      TextView tvTestOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTestOrderHistory == null) {
        break missingId;
      }

      id = R.id.tvWithArrowBottom;
      CustomTextViewRegular tvWithArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvWithArrowBottom == null) {
        break missingId;
      }

      // wvVideo is the last check; once it passes, every view that needs to exist has been found.
      id = R.id.wvVideo;
      WebView wvVideo = ViewBindings.findChildViewById(rootView, id);
      if (wvVideo == null) {
        break missingId;
      }

      // The cast requires the bound root to be a NestedScrollView; another type throws a
      // ClassCastException even though every child was found.
      return new FragmentHomeV2Binding((NestedScrollView) rootView, divBanner, divBtnNews,
          divBtnProducts, divBtnSolutions, divBtnTestimony, divBtnVideos, divChatConsultation,
          divEstetikaSolutions, divFooter, divMenu, divNews, divNewsContainer, divPhotoConsultation,
          divProducts, divTestimonial, divTitle, divVideoConsultation, divVideos, divVideosContainer,
          imgNextProduct, imgPrevProduct, ivArrowBottom, rvMenu, rvPost, rvProduct, rvTestimony,
          sliderInfo, tvAppVersion, tvTestOrderHistory, tvWithArrowBottom, wvVideo);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // for the message. For example, a layout lacking only rvPost is reported as missing rvPost
    // after twenty-three lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
