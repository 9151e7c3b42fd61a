/*
 * Binds the fragment_article_v2 layout, rooted at a LinearLayout, to eight typed fields: a
 * CardView header, a back ImageView and bold label, two LinearLayouts, a HorizontalScrollView, a
 * RecyclerView and an InteractiveScrollView. Both inflate overloads delegate to bind. bind
 * resolves the eight children in field order and creates the object only when none is missing. The
 * fields are public and final, so callers read the views directly after that single lookup pass.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
import com.soldatix.affandi.component.ui.InteractiveScrollView;

public final class FragmentArticleV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its LinearLayout type matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divContainerArticleCategory;

  @NonNull
  public final LinearLayout divFilter;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final HorizontalScrollView divScrollerArticleCategory;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final InteractiveScrollView svContainer;

  @NonNull
  public final CustomTextViewBold tvBack;

  private FragmentArticleV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divContainerArticleCategory, @NonNull LinearLayout divFilter,
      @NonNull CardView divHeader, @NonNull HorizontalScrollView divScrollerArticleCategory,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvArticle,
      @NonNull InteractiveScrollView svContainer, @NonNull CustomTextViewBold tvBack) {
    this.rootView = rootView;
    this.divContainerArticleCategory = divContainerArticleCategory;
    this.divFilter = divFilter;
    this.divHeader = divHeader;
    this.divScrollerArticleCategory = divScrollerArticleCategory;
    this.ivBack = ivBack;
    this.rvArticle = rvArticle;
    this.svContainer = svContainer;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container; callers that
    // need them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root and not parent. Attaching
    // then happens through addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_article_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleV2Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit point for all eight checks. Because id is overwritten
    // right before each lookup, the exit leaves it on the failing ID. For example, with
    // divContainerArticleCategory and divFilter present but divHeader missing, the block stops
    // after the third lookup and reports divHeader.
    missingId: {
      id = R.id.divContainerArticleCategory;
      LinearLayout divContainerArticleCategory = ViewBindings.findChildViewById(rootView, id);
      if (divContainerArticleCategory == null) {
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

      id = R.id.divScrollerArticleCategory;
      // This field is typed HorizontalScrollView, so the layout element with this ID must be one
      // for the assignment to succeed.
      HorizontalScrollView divScrollerArticleCategory = ViewBindings.findChildViewById(rootView, id);
      if (divScrollerArticleCategory == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvArticle;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.svContainer;
      InteractiveScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tvBack;
      CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      return new FragmentArticleV2Binding((LinearLayout) rootView, divContainerArticleCategory,
          divFilter, divHeader, divScrollerArticleCategory, ivBack, rvArticle, svContainer, tvBack);
    }
    // getResourceName yields the full resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
