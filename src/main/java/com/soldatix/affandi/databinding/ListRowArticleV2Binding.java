/*
 * Binds the list_row_article_v2 layout, whose LinearLayout root holds one container, an image view
 * and four text views. inflate creates the tree and forwards it to bind; callers holding a tree
 * already built call bind directly. Six views are looked up by id. divItem is taken from the root
 * itself and needs no lookup. The binding keeps final references only.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ListRowArticleV2Binding implements ViewBinding {
  /**
   * Root of the bound tree. It is the same object as divItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divBtnMore;

  /**
   * Not found by id: bind assigns the root itself here, so divItem and getRoot() return one
   * object.
   */
  @NonNull
  public final LinearLayout divItem;

  @NonNull
  public final ImageView ivArticleImg;

  @NonNull
  public final CustomTextViewRegular tvArticleContent;

  @NonNull
  public final CustomTextViewRegular tvArticleDate;

  @NonNull
  public final CustomTextViewBold tvArticleTitle;

  @NonNull
  public final CustomTextViewRegular tvArticleType;

  private ListRowArticleV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divBtnMore, @NonNull LinearLayout divItem,
      @NonNull ImageView ivArticleImg, @NonNull CustomTextViewRegular tvArticleContent,
      @NonNull CustomTextViewRegular tvArticleDate, @NonNull CustomTextViewBold tvArticleTitle,
      @NonNull CustomTextViewRegular tvArticleType) {
    this.rootView = rootView;
    this.divBtnMore = divBtnMore;
    this.divItem = divItem;
    this.ivArticleImg = ivArticleImg;
    this.tvArticleContent = tvArticleContent;
    this.tvArticleDate = tvArticleDate;
    this.tvArticleTitle = tvArticleTitle;
    this.tvArticleType = tvArticleType;
  }

  /**
   * Returns the root passed to bind, identical to divItem.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowArticleV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowArticleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params. The add below runs only when
    // asked for, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_row_article_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; the casts for divItem and the constructor throw
   * ClassCastException otherwise.
   */
  @NonNull
  public static ListRowArticleV2Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id to report.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. Checks run in
    // field order and stop at the first miss.
    missingId: {
      id = R.id.divBtnMore;
      LinearLayout divBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (divBtnMore == null) {
        break missingId;
      }

      // This step cannot fail and does not touch id. A miss at ivArticleImg therefore reports
      // ivArticleImg, and a miss at divBtnMore still reports divBtnMore.
      LinearLayout divItem = (LinearLayout) rootView;

      id = R.id.ivArticleImg;
      ImageView ivArticleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleImg == null) {
        break missingId;
      }

      id = R.id.tvArticleContent;
      CustomTextViewRegular tvArticleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleContent == null) {
        break missingId;
      }

      id = R.id.tvArticleDate;
      CustomTextViewRegular tvArticleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDate == null) {
        break missingId;
      }

      id = R.id.tvArticleTitle;
      CustomTextViewBold tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tvArticleType;
      CustomTextViewRegular tvArticleType = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleType == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is passed twice, once as the root and
      // once as divItem.
      return new ListRowArticleV2Binding((LinearLayout) rootView, divBtnMore, divItem,
          ivArticleImg, tvArticleContent, tvArticleDate, tvArticleTitle, tvArticleType);
    }
    // Resolves the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
