/*
 * Binds the views of the fragment_product_detail_v2 layout to typed final fields, so callers reach
 * each one without their own findViewById calls. Both inflate methods build the view tree from
 * that layout and hand its root to bind. bind looks up every required id under the root in a fixed
 * order and stops at the first one it cannot find. If all are present, bind passes them to the
 * private constructor, which only stores them; if one is missing, bind throws with that id's
 * resource name, so a binding never exists with a null field.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewLight;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;
import com.soldatix.affandi.component.ui.DelayAutoCompleteTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets generic code ask any binding for its root through getRoot; with
 * the class final and the constructor private, bind is the only source of instances.
 */
public final class FragmentProductDetailV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed RelativeLayout because bind casts the
   * view it receives to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view that bind found for the R.id of the same name; every lookup
   * is mandatory, so none of these is null once an instance exists, and being final they keep
   * pointing at the same views for the binding's lifetime.
   */
  @NonNull
  public final Button btnMin;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final CardView cvSearchToolbar;

  @NonNull
  public final LinearLayout divBtnAddToCart;

  @NonNull
  public final LinearLayout divBtnBuyNow;

  @NonNull
  public final LinearLayout divCart;

  @NonNull
  public final LinearLayout divChatConsultation;

  @NonNull
  public final LinearLayout divConsultations;

  @NonNull
  public final LinearLayout divContainer;

  @NonNull
  public final LinearLayout divDalamanDosis1;

  @NonNull
  public final LinearLayout divDalamanDosis2;

  @NonNull
  public final LinearLayout divDosis1;

  @NonNull
  public final LinearLayout divDosis2;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final LinearLayout divPhotoConsultation;

  @NonNull
  public final NestedScrollView divScrollableContent;

  @NonNull
  public final LinearLayout divSearch;

  @NonNull
  public final LinearLayout divSearchBox;

  @NonNull
  public final LinearLayout divVideoConsultation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivClearToolbar;

  /**
   * The declared type must match the view the layout places under this id, because bind assigns
   * the lookup result to a local of this type.
   */
  @NonNull
  public final CircleImageView ivDotNotifikasi;

  @NonNull
  public final ImageView ivGambar;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ProgressBar pbToolbar;

  @NonNull
  public final RecyclerView rvProdukRekomendasi;

  /**
   * CustomTextViewRegular, CustomTextViewBold and CustomTextViewLight are distinct classes; each
   * field's type must agree with the layout, since the lookup in bind is checked against it.
   */
  @NonNull
  public final CustomTextViewRegular tvAlreadyInCart;

  @NonNull
  public final CustomTextViewBold tvBack;

  @NonNull
  public final CustomTextViewRegular tvCaraPakai;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final CustomTextViewRegular tvDeskripsi;

  @NonNull
  public final CustomTextViewBold tvDosis1Harga;

  @NonNull
  public final CustomTextViewBold tvDosis1Netto;

  @NonNull
  public final CustomTextViewBold tvDosis1Ukuran;

  @NonNull
  public final CustomTextViewBold tvDosis2Harga;

  @NonNull
  public final CustomTextViewBold tvDosis2Netto;

  @NonNull
  public final CustomTextViewBold tvDosis2Ukuran;

  @NonNull
  public final CustomTextViewRegular tvNotice;

  @NonNull
  public final CustomTextViewLight tvRecommended;

  @NonNull
  public final DelayAutoCompleteTextView tvSearchToolbar;

  @NonNull
  public final CustomTextViewBold tvTitle;

  /**
   * Only bind calls this, and it passes the views by position; many neighbouring parameters share
   * a type (several LinearLayouts, several CustomTextViewBold), so swapping two arguments still
   * compiles but wires the wrong view to a field. Keep parameter order, assignments and the call
   * in bind in step.
   */
  private FragmentProductDetailV2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnMin,
      @NonNull Button btnPlus, @NonNull CardView cvSearchToolbar,
      @NonNull LinearLayout divBtnAddToCart, @NonNull LinearLayout divBtnBuyNow,
      @NonNull LinearLayout divCart, @NonNull LinearLayout divChatConsultation,
      @NonNull LinearLayout divConsultations, @NonNull LinearLayout divContainer,
      @NonNull LinearLayout divDalamanDosis1, @NonNull LinearLayout divDalamanDosis2,
      @NonNull LinearLayout divDosis1, @NonNull LinearLayout divDosis2,
      @NonNull CardView divHeader, @NonNull LinearLayout divPhotoConsultation,
      @NonNull NestedScrollView divScrollableContent, @NonNull LinearLayout divSearch,
      @NonNull LinearLayout divSearchBox, @NonNull LinearLayout divVideoConsultation,
      @NonNull ImageView ivBack, @NonNull ImageView ivCart, @NonNull ImageView ivClearToolbar,
      @NonNull CircleImageView ivDotNotifikasi, @NonNull ImageView ivGambar,
      @NonNull ImageView ivSearch, @NonNull ProgressBar pbToolbar,
      @NonNull RecyclerView rvProdukRekomendasi, @NonNull CustomTextViewRegular tvAlreadyInCart,
      @NonNull CustomTextViewBold tvBack, @NonNull CustomTextViewRegular tvCaraPakai,
      @NonNull TextView tvCounter, @NonNull CustomTextViewRegular tvDeskripsi,
      @NonNull CustomTextViewBold tvDosis1Harga, @NonNull CustomTextViewBold tvDosis1Netto,
      @NonNull CustomTextViewBold tvDosis1Ukuran, @NonNull CustomTextViewBold tvDosis2Harga,
      @NonNull CustomTextViewBold tvDosis2Netto, @NonNull CustomTextViewBold tvDosis2Ukuran,
      @NonNull CustomTextViewRegular tvNotice, @NonNull CustomTextViewLight tvRecommended,
      @NonNull DelayAutoCompleteTextView tvSearchToolbar, @NonNull CustomTextViewBold tvTitle) {
    this.rootView = rootView;
    this.btnMin = btnMin;
    this.btnPlus = btnPlus;
    this.cvSearchToolbar = cvSearchToolbar;
    this.divBtnAddToCart = divBtnAddToCart;
    this.divBtnBuyNow = divBtnBuyNow;
    this.divCart = divCart;
    this.divChatConsultation = divChatConsultation;
    this.divConsultations = divConsultations;
    this.divContainer = divContainer;
    this.divDalamanDosis1 = divDalamanDosis1;
    this.divDalamanDosis2 = divDalamanDosis2;
    this.divDosis1 = divDosis1;
    this.divDosis2 = divDosis2;
    this.divHeader = divHeader;
    this.divPhotoConsultation = divPhotoConsultation;
    this.divScrollableContent = divScrollableContent;
    this.divSearch = divSearch;
    this.divSearchBox = divSearchBox;
    this.divVideoConsultation = divVideoConsultation;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.ivClearToolbar = ivClearToolbar;
    this.ivDotNotifikasi = ivDotNotifikasi;
    this.ivGambar = ivGambar;
    this.ivSearch = ivSearch;
    this.pbToolbar = pbToolbar;
    this.rvProdukRekomendasi = rvProdukRekomendasi;
    this.tvAlreadyInCart = tvAlreadyInCart;
    this.tvBack = tvBack;
    this.tvCaraPakai = tvCaraPakai;
    this.tvCounter = tvCounter;
    this.tvDeskripsi = tvDeskripsi;
    this.tvDosis1Harga = tvDosis1Harga;
    this.tvDosis1Netto = tvDosis1Netto;
    this.tvDosis1Ukuran = tvDosis1Ukuran;
    this.tvDosis2Harga = tvDosis2Harga;
    this.tvDosis2Netto = tvDosis2Netto;
    this.tvDosis2Ukuran = tvDosis2Ukuran;
    this.tvNotice = tvNotice;
    this.tvRecommended = tvRecommended;
    this.tvSearchToolbar = tvSearchToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, which is the top of the tree that every field lives under.
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the layout_
    // attributes on the layout's root element are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater create LayoutParams for the
    // root from parent while leaving it unattached; attaching is then done explicitly below, and
    // bind runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_product_detail_v2, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the one-argument inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw if the layout lacks a required id; with attachToParent true the root
    // has already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts any inflated view whose tree holds these ids, not only one from inflate, but rootView
   * itself must be a RelativeLayout because of the cast before construction.
   */
  @NonNull
  public static FragmentProductDetailV2Binding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    // Finding every view reaches the return at the end of the block, so the code after the block
    // runs only after a break.
    missingId: {
      // Each step records the id before looking it up, so id names the sought view when the null
      // check breaks out. The step order fixes which id is reported: if both btnPlus and tvTitle
      // were absent, the message would name btnPlus, because it is checked first.
      id = R.id.btnMin;
      // findChildViewById has a generic return type inferred from the local's declared type, so a
      // view of another class under this id fails with ClassCastException here, not with the
      // missing-view message. The search covers the root's descendants only, so the root itself
      // never satisfies a lookup.
      Button btnMin = ViewBindings.findChildViewById(rootView, id);
      if (btnMin == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      Button btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.cvSearchToolbar;
      CardView cvSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchToolbar == null) {
        break missingId;
      }

      id = R.id.divBtnAddToCart;
      LinearLayout divBtnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (divBtnAddToCart == null) {
        break missingId;
      }

      id = R.id.divBtnBuyNow;
      LinearLayout divBtnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (divBtnBuyNow == null) {
        break missingId;
      }

      id = R.id.divCart;
      LinearLayout divCart = ViewBindings.findChildViewById(rootView, id);
      if (divCart == null) {
        break missingId;
      }

      id = R.id.divChatConsultation;
      LinearLayout divChatConsultation = ViewBindings.findChildViewById(rootView, id);
      if (divChatConsultation == null) {
        break missingId;
      }

      id = R.id.divConsultations;
      LinearLayout divConsultations = ViewBindings.findChildViewById(rootView, id);
      if (divConsultations == null) {
        break missingId;
      }

      id = R.id.divContainer;
      LinearLayout divContainer = ViewBindings.findChildViewById(rootView, id);
      if (divContainer == null) {
        break missingId;
      }

      id = R.id.divDalamanDosis1;
      LinearLayout divDalamanDosis1 = ViewBindings.findChildViewById(rootView, id);
      if (divDalamanDosis1 == null) {
        break missingId;
      }

      id = R.id.divDalamanDosis2;
      LinearLayout divDalamanDosis2 = ViewBindings.findChildViewById(rootView, id);
      if (divDalamanDosis2 == null) {
        break missingId;
      }

      id = R.id.divDosis1;
      LinearLayout divDosis1 = ViewBindings.findChildViewById(rootView, id);
      if (divDosis1 == null) {
        break missingId;
      }

      id = R.id.divDosis2;
      LinearLayout divDosis2 = ViewBindings.findChildViewById(rootView, id);
      if (divDosis2 == null) {
        break missingId;
      }

      id = R.id.divHeader;
      CardView divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.divPhotoConsultation;
      LinearLayout divPhotoConsultation = ViewBindings.findChildViewById(rootView, id);
      if (divPhotoConsultation == null) {
        break missingId;
      }

      id = R.id.divScrollableContent;
      NestedScrollView divScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (divScrollableContent == null) {
        break missingId;
      }

      id = R.id.divSearch;
      LinearLayout divSearch = ViewBindings.findChildViewById(rootView, id);
      if (divSearch == null) {
        break missingId;
      }

      id = R.id.divSearchBox;
      LinearLayout divSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (divSearchBox == null) {
        break missingId;
      }

      id = R.id.divVideoConsultation;
      LinearLayout divVideoConsultation = ViewBindings.findChildViewById(rootView, id);
      if (divVideoConsultation == null) {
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

      id = R.id.ivClearToolbar;
      ImageView ivClearToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivClearToolbar == null) {
        break missingId;
      }

      id = R.id.ivDotNotifikasi;
      CircleImageView ivDotNotifikasi = ViewBindings.findChildViewById(rootView, id);
      if (ivDotNotifikasi == null) {
        break missingId;
      }

      id = R.id.ivGambar;
      ImageView ivGambar = ViewBindings.findChildViewById(rootView, id);
      if (ivGambar == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.pbToolbar;
      ProgressBar pbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pbToolbar == null) {
        break missingId;
      }

      id = R.id.rvProdukRekomendasi;
      // The binding only finds this RecyclerView; no adapter or layout manager is set here, so the
      // caller must attach them.
      RecyclerView rvProdukRekomendasi = ViewBindings.findChildViewById(rootView, id);
      if (rvProdukRekomendasi == null) {
        break missingId;
      }

      id = R.id.tvAlreadyInCart;
      CustomTextViewRegular tvAlreadyInCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyInCart == null) {
        break missingId;
      }

      id = R.id.tvBack;
      CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCaraPakai;
      CustomTextViewRegular tvCaraPakai = ViewBindings.findChildViewById(rootView, id);
      if (tvCaraPakai == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      // Declared as a plain TextView, unlike the custom text views around it, so any TextView
      // subclass under this id passes.
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvDeskripsi;
      CustomTextViewRegular tvDeskripsi = ViewBindings.findChildViewById(rootView, id);
      if (tvDeskripsi == null) {
        break missingId;
      }

      id = R.id.tvDosis1Harga;
      CustomTextViewBold tvDosis1Harga = ViewBindings.findChildViewById(rootView, id);
      if (tvDosis1Harga == null) {
        break missingId;
      }

      id = R.id.tvDosis1Netto;
      CustomTextViewBold tvDosis1Netto = ViewBindings.findChildViewById(rootView, id);
      if (tvDosis1Netto == null) {
        break missingId;
      }

      id = R.id.tvDosis1Ukuran;
      CustomTextViewBold tvDosis1Ukuran = ViewBindings.findChildViewById(rootView, id);
      if (tvDosis1Ukuran == null) {
        break missingId;
      }

      id = R.id.tvDosis2Harga;
      CustomTextViewBold tvDosis2Harga = ViewBindings.findChildViewById(rootView, id);
      if (tvDosis2Harga == null) {
        break missingId;
      }

      id = R.id.tvDosis2Netto;
      CustomTextViewBold tvDosis2Netto = ViewBindings.findChildViewById(rootView, id);
      if (tvDosis2Netto == null) {
        break missingId;
      }

      id = R.id.tvDosis2Ukuran;
      CustomTextViewBold tvDosis2Ukuran = ViewBindings.findChildViewById(rootView, id);
      if (tvDosis2Ukuran == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      CustomTextViewRegular tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvRecommended;
      CustomTextViewLight tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      id = R.id.tvSearchToolbar;
      DelayAutoCompleteTextView tvSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchToolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all children were found; if the layout's top element is not a
      // RelativeLayout, this throws ClassCastException instead of the missing-view error.
      return new FragmentProductDetailV2Binding((RelativeLayout) rootView, btnMin, btnPlus,
          cvSearchToolbar, divBtnAddToCart, divBtnBuyNow, divCart, divChatConsultation,
          divConsultations, divContainer, divDalamanDosis1, divDalamanDosis2, divDosis1, divDosis2,
          divHeader, divPhotoConsultation, divScrollableContent, divSearch, divSearchBox,
          divVideoConsultation, ivBack, ivCart, ivClearToolbar, ivDotNotifikasi, ivGambar, ivSearch,
          pbToolbar, rvProdukRekomendasi, tvAlreadyInCart, tvBack, tvCaraPakai, tvCounter,
          tvDeskripsi, tvDosis1Harga, tvDosis1Netto, tvDosis1Ukuran, tvDosis2Harga, tvDosis2Netto,
          tvDosis2Ukuran, tvNotice, tvRecommended, tvSearchToolbar, tvTitle);
    }
    // Reached only through a break, with id holding the first missing id; getResourceName turns
    // the number into a readable name of the form package:id/tvTitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully populated binding or
    // this unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
