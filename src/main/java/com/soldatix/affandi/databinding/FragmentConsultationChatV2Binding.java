/*
 * Wraps the fragment_consultation_chat_v2 layout, whose root is a RelativeLayout, in ten typed
 * view fields: three LinearLayouts, a CardView, a FrameLayout, an ImageView, a RecyclerView, a
 * SwipeRefreshLayout and two bold text views. The inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up the ten IDs one after another and stops at the
 * first one that is missing. A successful bind therefore yields a binding whose fields are all
 * non-null and fixed for its lifetime, and getRoot returns the RelativeLayout that holds them.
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

public final class FragmentConsultationChatV2Binding implements ViewBinding {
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

  private FragmentConsultationChatV2Binding(@NonNull RelativeLayout rootView,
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
  public static FragmentConsultationChatV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params, so the caller must place it in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultationChatV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent, if given, only shapes the layout params. The addView
    // below attaches when asked, and a true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_consultation_chat_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultationChatV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ten lookups run in field order, and each sets id before searching, so a break leaves
      // id on the view that was not found. For example, if the layout lacked swipeRefresh, the
      // first seven lookups succeed, id becomes R.id.swipeRefresh, and that name is reported.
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

      // Casting to RelativeLayout means bind must receive a RelativeLayout root; any other root
      // type throws ClassCastException, even when every child was found.
      return new FragmentConsultationChatV2Binding((RelativeLayout) rootView, divBtnBuatKonsultasi,
          divFilter, divHeader, divLoadingOverlay, divRiwayat, ivBack, rvConsultation,
          swipeRefresh, tvBack, tvTitle);
    }
    // Only reachable through a break. Resolving the name here, rather than for each lookup, keeps
    // resource-name work off the success path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
