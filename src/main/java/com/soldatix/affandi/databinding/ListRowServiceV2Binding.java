/*
 * Binds a service list row made of a LinearLayout root, a second LinearLayout, an image, a bold
 * title and three regular text views for description and period start and end. inflate creates the
 * layout and defers to bind. bind resolves every child and fails fast with a NullPointerException
 * naming the first view it cannot find. The root itself is exposed twice: through getRoot and
 * through the divItem field.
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

public final class ListRowServiceV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divBtnMore;

  @NonNull
  public final LinearLayout divItem;

  @NonNull
  public final ImageView ivServiceImg;

  @NonNull
  public final CustomTextViewRegular tvPeriodeEnd;

  @NonNull
  public final CustomTextViewRegular tvPeriodeStart;

  @NonNull
  public final CustomTextViewRegular tvServiceDesc;

  @NonNull
  public final CustomTextViewBold tvServiceTitle;

  private ListRowServiceV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divBtnMore, @NonNull LinearLayout divItem,
      @NonNull ImageView ivServiceImg, @NonNull CustomTextViewRegular tvPeriodeEnd,
      @NonNull CustomTextViewRegular tvPeriodeStart,
      @NonNull CustomTextViewRegular tvServiceDesc, @NonNull CustomTextViewBold tvServiceTitle) {
    this.rootView = rootView;
    this.divBtnMore = divBtnMore;
    this.divItem = divItem;
    this.ivServiceImg = ivServiceImg;
    this.tvPeriodeEnd = tvPeriodeEnd;
    this.tvPeriodeStart = tvPeriodeStart;
    this.tvServiceDesc = tvServiceDesc;
    this.tvServiceTitle = tvServiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowServiceV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowServiceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually keeps the parent's layout parameters
    // on the row, and lets the caller choose when it joins the parent.
    View root = inflater.inflate(R.layout.list_row_service_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowServiceV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divBtnMore is the first lookup. If it is absent, the error names it even when later views
      // are also missing.
      id = R.id.divBtnMore;
      LinearLayout divBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (divBtnMore == null) {
        break missingId;
      }

      // divItem is not searched for among the children: the root view itself is taken as divItem.
      // This step therefore needs no null check and cannot trigger the error path.
      LinearLayout divItem = (LinearLayout) rootView;

      id = R.id.ivServiceImg;
      ImageView ivServiceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceImg == null) {
        break missingId;
      }

      // The period end is looked up before the period start, matching the alphabetical order of
      // the fields rather than their meaning.
      id = R.id.tvPeriodeEnd;
      CustomTextViewRegular tvPeriodeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodeEnd == null) {
        break missingId;
      }

      id = R.id.tvPeriodeStart;
      CustomTextViewRegular tvPeriodeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodeStart == null) {
        break missingId;
      }

      id = R.id.tvServiceDesc;
      CustomTextViewRegular tvServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDesc == null) {
        break missingId;
      }

      id = R.id.tvServiceTitle;
      CustomTextViewBold tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so divItem and getRoot return the same object.
      return new ListRowServiceV2Binding((LinearLayout) rootView, divBtnMore, divItem, ivServiceImg,
          tvPeriodeEnd, tvPeriodeStart, tvServiceDesc, tvServiceTitle);
    }
    // Only the last assigned id reaches this line. A missing tvServiceDesc, for example, gives a
    // message ending in id/tvServiceDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
