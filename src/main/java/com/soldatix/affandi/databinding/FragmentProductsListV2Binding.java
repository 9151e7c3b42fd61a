/*
 * Holds typed, final references to the v2 products-list layout's RelativeLayout root and
 * thirty-two of its descendant views: cards, containers, image views, progress bars, a ViewPager2,
 * a TabLayout and several custom text views. Both inflate overloads inflate the layout without
 * attaching, optionally add the root to the given parent, then delegate to bind. bind resolves
 * each view by id in a fixed order and builds the binding only when every lookup succeeds. The
 * first absent id is turned into its resource name and thrown as a NullPointerException. Nothing
 * here sets listeners or view content.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;
import com.soldatix.affandi.component.ui.DelayAutoCompleteTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProductsListV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, which is reached only from
   * bind after every lookup returned non-null, so none of these references is ever null; the views
   * they point to remain mutable.
   */
  @NonNull
  public final CardView cvHighlighted;

  @NonNull
  public final CardView cvSearchToolbar;

  @NonNull
  public final RelativeLayout divBottom;

  @NonNull
  public final LinearLayout divCart;

  @NonNull
  public final LinearLayout divContainerPrdCtg;

  /**
   * Typed as CardView despite its name, so the view at R.id.divHeader must be a CardView or
   * subclass; otherwise bind fails with a ClassCastException rather than the NullPointerException
   * used for absent views.
   */
  @NonNull
  public final CardView divHeader;

  @NonNull
  public final RelativeLayout divHighlighted;

  @NonNull
  public final LinearLayout divHighlightedBuy;

  @NonNull
  public final FrameLayout divHighlightedClose;

  @NonNull
  public final FrameLayout divProgressBar;

  @NonNull
  public final HorizontalScrollView divScrollerProdCtg;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivClear;

  /**
   * The declared type comes from the de.hdodenhof circleimageview library, so the layout must use
   * that class at this id for the lookup in bind to succeed.
   */
  @NonNull
  public final CircleImageView ivDotNotifikasi;

  @NonNull
  public final ImageView ivHighlighted;

  @NonNull
  public final CustomTextViewRegular labelEstimasiHarga;

  /**
   * pagerProduct and tlProduct are bound independently; nothing here links the tab layout to the
   * pager, so any such linking is left to the caller.
   */
  @NonNull
  public final ViewPager2 pagerProduct;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ProgressBar pbPrdCtg;

  @NonNull
  public final TabLayout tlProduct;

  @NonNull
  public final CustomTextViewBold tvCheckout;

  @NonNull
  public final CustomTextViewRegular tvEstimasiHarga;

  @NonNull
  public final CustomTextViewRegular tvHighlightedDescription;

  @NonNull
  public final CustomTextViewBold tvHighlightedPrice;

  @NonNull
  public final CustomTextViewBold tvHighlightedTitle;

  @NonNull
  public final CustomTextViewBold tvKeranjang;

  /**
   * Declared as the custom DelayAutoCompleteTextView rather than a platform type, so callers reach
   * its own methods without casting.
   */
  @NonNull
  public final DelayAutoCompleteTextView tvSearch;

  @NonNull
  public final CustomTextViewRegular tvTitleEksotika;

  @NonNull
  public final CustomTextViewRegular tvTitleProduct;

  /**
   * Private so instances come only from bind; argument order must match the call at the end of
   * bind, because many parameters share a type and a swap would still compile.
   */
  private FragmentProductsListV2Binding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvHighlighted, @NonNull CardView cvSearchToolbar,
      @NonNull RelativeLayout divBottom, @NonNull LinearLayout divCart,
      @NonNull LinearLayout divContainerPrdCtg, @NonNull CardView divHeader,
      @NonNull RelativeLayout divHighlighted, @NonNull LinearLayout divHighlightedBuy,
      @NonNull FrameLayout divHighlightedClose, @NonNull FrameLayout divProgressBar,
      @NonNull HorizontalScrollView divScrollerProdCtg, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivBack, @NonNull ImageView ivCart,
      @NonNull ImageView ivClear, @NonNull CircleImageView ivDotNotifikasi,
      @NonNull ImageView ivHighlighted, @NonNull CustomTextViewRegular labelEstimasiHarga,
      @NonNull ViewPager2 pagerProduct, @NonNull ProgressBar pb, @NonNull ProgressBar pbPrdCtg,
      @NonNull TabLayout tlProduct, @NonNull CustomTextViewBold tvCheckout,
      @NonNull CustomTextViewRegular tvEstimasiHarga,
      @NonNull CustomTextViewRegular tvHighlightedDescription,
      @NonNull CustomTextViewBold tvHighlightedPrice,
      @NonNull CustomTextViewBold tvHighlightedTitle, @NonNull CustomTextViewBold tvKeranjang,
      @NonNull DelayAutoCompleteTextView tvSearch, @NonNull CustomTextViewRegular tvTitleEksotika,
      @NonNull CustomTextViewRegular tvTitleProduct) {
    // Plain assignments with no copying or validation; the non-null guarantee rests entirely on
    // the checks in bind.
    this.rootView = rootView;
    this.cvHighlighted = cvHighlighted;
    this.cvSearchToolbar = cvSearchToolbar;
    this.divBottom = divBottom;
    this.divCart = divCart;
    this.divContainerPrdCtg = divContainerPrdCtg;
    this.divHeader = divHeader;
    this.divHighlighted = divHighlighted;
    this.divHighlightedBuy = divHighlightedBuy;
    this.divHighlightedClose = divHighlightedClose;
    this.divProgressBar = divProgressBar;
    this.divScrollerProdCtg = divScrollerProdCtg;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.ivClear = ivClear;
    this.ivDotNotifikasi = ivDotNotifikasi;
    this.ivHighlighted = ivHighlighted;
    this.labelEstimasiHarga = labelEstimasiHarga;
    this.pagerProduct = pagerProduct;
    this.pb = pb;
    this.pbPrdCtg = pbPrdCtg;
    this.tlProduct = tlProduct;
    this.tvCheckout = tvCheckout;
    this.tvEstimasiHarga = tvEstimasiHarga;
    this.tvHighlightedDescription = tvHighlightedDescription;
    this.tvHighlightedPrice = tvHighlightedPrice;
    this.tvHighlightedTitle = tvHighlightedTitle;
    this.tvKeranjang = tvKeranjang;
    this.tvSearch = tvSearch;
    this.tvTitleEksotika = tvTitleEksotika;
    this.tvTitleProduct = tvTitleProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, which on the inflate paths is the freshly inflated root.
    return rootView;
  }

  @NonNull
  public static FragmentProductsListV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params until it
    // is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so layout params are generated for it while attach stays false; the
    // explicit addView below then attaches at most once, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_products_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths converge here, so inflated and externally supplied views go through
    // identical lookups.
    return bind(root);
  }

  @NonNull
  public static FragmentProductsListV2Binding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding the id that was not found.
    int id;
    // Lookups run in field order, from cvHighlighted to tvTitleProduct, and stop at the first
    // absence: if both ivBack and tvSearch were absent, the break at the ivBack check leaves id
    // equal to R.id.ivBack and tvSearch is never searched.
    missingId: {
      id = R.id.cvHighlighted;
      // findChildViewById searches rootView's descendants, and its generic result is cast to the
      // local's declared type, so a view of the wrong class at this id throws ClassCastException
      // here instead of reaching the null check.
      CardView cvHighlighted = ViewBindings.findChildViewById(rootView, id);
      if (cvHighlighted == null) {
        break missingId;
      }

      id = R.id.cvSearchToolbar;
      CardView cvSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchToolbar == null) {
        break missingId;
      }

      id = R.id.divBottom;
      RelativeLayout divBottom = ViewBindings.findChildViewById(rootView, id);
      if (divBottom == null) {
        break missingId;
      }

      id = R.id.divCart;
      LinearLayout divCart = ViewBindings.findChildViewById(rootView, id);
      if (divCart == null) {
        break missingId;
      }

      id = R.id.divContainerPrdCtg;
      LinearLayout divContainerPrdCtg = ViewBindings.findChildViewById(rootView, id);
      if (divContainerPrdCtg == null) {
        break missingId;
      }

      id = R.id.divHeader;
      CardView divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.divHighlighted;
      RelativeLayout divHighlighted = ViewBindings.findChildViewById(rootView, id);
      if (divHighlighted == null) {
        break missingId;
      }

      id = R.id.divHighlightedBuy;
      LinearLayout divHighlightedBuy = ViewBindings.findChildViewById(rootView, id);
      if (divHighlightedBuy == null) {
        break missingId;
      }

      id = R.id.divHighlightedClose;
      FrameLayout divHighlightedClose = ViewBindings.findChildViewById(rootView, id);
      if (divHighlightedClose == null) {
        break missingId;
      }

      id = R.id.divProgressBar;
      FrameLayout divProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (divProgressBar == null) {
        break missingId;
      }

      id = R.id.divScrollerProdCtg;
      // Only the HorizontalScrollView itself is bound; its content is neither checked nor exposed
      // through this field.
      HorizontalScrollView divScrollerProdCtg = ViewBindings.findChildViewById(rootView, id);
      if (divScrollerProdCtg == null) {
        break missingId;
      }

      id = R.id.ivArrowLeft;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivDotNotifikasi;
      CircleImageView ivDotNotifikasi = ViewBindings.findChildViewById(rootView, id);
      if (ivDotNotifikasi == null) {
        break missingId;
      }

      id = R.id.ivHighlighted;
      ImageView ivHighlighted = ViewBindings.findChildViewById(rootView, id);
      if (ivHighlighted == null) {
        break missingId;
      }

      id = R.id.labelEstimasiHarga;
      CustomTextViewRegular labelEstimasiHarga = ViewBindings.findChildViewById(rootView, id);
      if (labelEstimasiHarga == null) {
        break missingId;
      }

      id = R.id.pagerProduct;
      ViewPager2 pagerProduct = ViewBindings.findChildViewById(rootView, id);
      if (pagerProduct == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pbPrdCtg;
      ProgressBar pbPrdCtg = ViewBindings.findChildViewById(rootView, id);
      if (pbPrdCtg == null) {
        break missingId;
      }

      id = R.id.tlProduct;
      TabLayout tlProduct = ViewBindings.findChildViewById(rootView, id);
      if (tlProduct == null) {
        break missingId;
      }

      id = R.id.tvCheckout;
      CustomTextViewBold tvCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckout == null) {
        break missingId;
      }

      id = R.id.tvEstimasiHarga;
      CustomTextViewRegular tvEstimasiHarga = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimasiHarga == null) {
        break missingId;
      }

      id = R.id.tvHighlightedDescription;
      CustomTextViewRegular tvHighlightedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightedDescription == null) {
        break missingId;
      }

      id = R.id.tvHighlightedPrice;
      CustomTextViewBold tvHighlightedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightedPrice == null) {
        break missingId;
      }

      id = R.id.tvHighlightedTitle;
      CustomTextViewBold tvHighlightedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightedTitle == null) {
        break missingId;
      }

      id = R.id.tvKeranjang;
      CustomTextViewBold tvKeranjang = ViewBindings.findChildViewById(rootView, id);
      if (tvKeranjang == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      DelayAutoCompleteTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvTitleEksotika;
      CustomTextViewRegular tvTitleEksotika = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEksotika == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all thirty-two views were found.
      id = R.id.tvTitleProduct;
      CustomTextViewRegular tvTitleProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProduct == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; bind on a view of another type passes
      // every lookup but fails here with a ClassCastException.
      return new FragmentProductsListV2Binding((RelativeLayout) rootView, cvHighlighted,
          cvSearchToolbar, divBottom, divCart, divContainerPrdCtg, divHeader, divHighlighted,
          divHighlightedBuy, divHighlightedClose, divProgressBar, divScrollerProdCtg, ivArrowLeft,
          ivArrowRight, ivBack, ivCart, ivClear, ivDotNotifikasi, ivHighlighted, labelEstimasiHarga,
          pagerProduct, pb, pbPrdCtg, tlProduct, tvCheckout, tvEstimasiHarga,
          tvHighlightedDescription, tvHighlightedPrice, tvHighlightedTitle, tvKeranjang, tvSearch,
          tvTitleEksotika, tvTitleProduct);
    }
    // getResourceName yields the full package:type/entry form, so the message names the failed id,
    // for example ending in id/tvSearch when that lookup found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although no null was dereferenced, so callers that want to
    // handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
