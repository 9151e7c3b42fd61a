/*
 * Exposes the fragment_consultation_photo_v2 layout, rooted in a RelativeLayout, as ten typed
 * fields. These include a RecyclerView, a SwipeRefreshLayout, a FrameLayout overlay and a CardView
 * header. The path is inflate, then bind, then the private constructor: bind finds every child by
 * id in field order before anything is built. A missing child ends bind with a
 * NullPointerException naming its resource id. Each field is final and set once, so the binding
 * reflects the view tree as it was at bind time.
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

public final class FragmentConsultationPhotoV2Binding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a RelativeLayout, the layout's top element.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout divBtnBuatKonsultasi;

  @NonNull
  public final LinearLayout divFilter;

  /**
   * Typed CardView here, unlike the LinearLayout divHeader fields bound from other layouts; a
   * field of the same name is not interchangeable across these bindings.
   */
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
   * Private so a binding exists only after bind has confirmed all ten children. The constructor
   * just stores the references.
   */
  private FragmentConsultationPhotoV2Binding(@NonNull RelativeLayout rootView,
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
  public static FragmentConsultationPhotoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and never attaches; the root then carries no layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultationPhotoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the inflated root, not the parent, is returned. The
    // parent argument only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_consultation_photo_v2, parent, false);
    if (attachToParent) {
      // Attaches manually when asked, which needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultationPhotoV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. The check order
    // decides the report: if rvConsultation and tvTitle are both missing, rvConsultation comes
    // first and is the one named.
    missingId: {
      id = R.id.divBtnBuatKonsultasi;
      LinearLayout divBtnBuatKonsultasi = ViewBindings.findChildViewById(rootView, id);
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

      // Runs only after all ten lookups succeed. A root that is not a RelativeLayout fails the
      // cast with ClassCastException.
      return new FragmentConsultationPhotoV2Binding((RelativeLayout) rootView,
          divBtnBuatKonsultasi, divFilter, divHeader, divLoadingOverlay, divRiwayat, ivBack,
          rvConsultation, swipeRefresh, tvBack, tvTitle);
    }
    // Only reachable by a break, with id left at the lookup that failed; its resource name becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
