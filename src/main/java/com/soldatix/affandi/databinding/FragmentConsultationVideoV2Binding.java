/*
 * Connects the video consultation list layout to typed view references, with a RelativeLayout as
 * its root. The inflate methods build the tree from the layout resource, may add it to a parent,
 * and always return what bind builds. bind finds ten child views by id in a fixed order, including
 * a RecyclerView and a SwipeRefreshLayout. It throws at the first one that is missing, so callers
 * never get an instance with absent views.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;

public final class FragmentConsultationVideoV2Binding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout. Changing the layout's top view to another
   * type would make that cast throw a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divBtnBuatKonsultasi;

  @NonNull
  public final LinearLayout divFilter;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final FrameLayout divLoadingOverlay;

  @NonNull
  public final LinearLayout divRiwayat;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvConsultation;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CustomTextViewBold tvBack;

  @NonNull
  public final CustomTextViewBold tvTitle;

  /**
   * Called only from bind, with arguments in field order. Several parameters share a type, such as
   * the LinearLayouts and the two CustomTextViewBold views, so swapping them would compile but
   * bind the wrong views.
   */
  private FragmentConsultationVideoV2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout divBtnBuatKonsultasi, @NonNull LinearLayout divFilter,
      @NonNull CardView divHeader, @NonNull FrameLayout divLoadingOverlay,
      @NonNull LinearLayout divRiwayat, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvConsultation, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull CustomTextViewBold tvBack, @NonNull CustomTextViewBold tvTitle) {
    this.rootView = rootView;
    this.divBtnBuatKonsultasi = divBtnBuatKonsultasi;
    this.divFilter = divFilter;
    this.divHeader = divHeader;
    this.divLoadingOverlay = divLoadingOverlay;
    this.divRiwayat = divRiwayat;
    this.ivBack = ivBack;
    this.rvConsultation = rvConsultation;
    this.swipeRefresh = swipeRefresh;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultationVideoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultationVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated view, not the parent, is passed to bind. The
    // parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.fragment_consultation_video_v2, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultationVideoV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.divBtnBuatKonsultasi;
      LinearLayout divBtnBuatKonsultasi = ViewBindings.findChildViewById(rootView, id);
      // The first failed lookup leaves id set to that view's id and jumps past the return to the
      // throw. The views after it are not searched.
      if (divBtnBuatKonsultasi == null) {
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

      id = R.id.divLoadingOverlay;
      FrameLayout divLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (divLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.divRiwayat;
      LinearLayout divRiwayat = ViewBindings.findChildViewById(rootView, id);
      if (divRiwayat == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvConsultation;
      RecyclerView rvConsultation = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultation == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvBack;
      CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups are non-null, so no field can be left empty.
      return new FragmentConsultationVideoV2Binding((RelativeLayout) rootView, divBtnBuatKonsultasi,
          divFilter, divHeader, divLoadingOverlay, divRiwayat, ivBack, rvConsultation, swipeRefresh,
          tvBack, tvTitle);
    }
    // The resource name of the failing id, for example the one for R.id.swipeRefresh if only that
    // view is absent, makes the exception message point to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
