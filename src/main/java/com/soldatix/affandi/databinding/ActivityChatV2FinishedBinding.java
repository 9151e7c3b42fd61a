/*
 * Binds the finished-chat layout to typed view fields, so an activity can reach its header, filter
 * and close areas, chat time labels and payment summary without repeated lookups. A caller either
 * uses inflate, which builds the view tree from the layout resource and hands it to bind, or calls
 * bind directly on a tree that already exists. bind resolves every required child in a fixed order
 * and throws as soon as one is absent. As a result, any instance it returns holds a non-null
 * reference in every field.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewLight;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ActivityChatV2FinishedBinding implements ViewBinding {
  /**
   * This is the same object as swipeRefresh, because bind casts the one root view for both, so the
   * layout's top element must be a SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout divClose;

  @NonNull
  public final LinearLayout divFilter;

  @NonNull
  public final RelativeLayout divHeader;

  @NonNull
  public final LinearLayout divPaymentSummary;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CustomTextViewLight tvChatDate;

  @NonNull
  public final CustomTextViewLight tvChatEnd;

  @NonNull
  public final CustomTextViewLight tvChatStart;

  @NonNull
  public final CustomTextViewRegular tvDokter;

  @NonNull
  public final CustomTextViewBold tvGrandTotal;

  @NonNull
  public final CustomTextViewRegular tvJmlhToken;

  @NonNull
  public final CustomTextViewRegular tvKodeKonsultasi;

  @NonNull
  public final CustomTextViewRegular tvTokenDibayar;

  /**
   * The constructor is private, so instances come only from bind, and only after all of its
   * lookups have succeeded.
   */
  private ActivityChatV2FinishedBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout divClose, @NonNull LinearLayout divFilter,
      @NonNull RelativeLayout divHeader, @NonNull LinearLayout divPaymentSummary,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull CustomTextViewLight tvChatDate,
      @NonNull CustomTextViewLight tvChatEnd, @NonNull CustomTextViewLight tvChatStart,
      @NonNull CustomTextViewRegular tvDokter, @NonNull CustomTextViewBold tvGrandTotal,
      @NonNull CustomTextViewRegular tvJmlhToken, @NonNull CustomTextViewRegular tvKodeKonsultasi,
      @NonNull CustomTextViewRegular tvTokenDibayar) {
    this.rootView = rootView;
    this.divClose = divClose;
    this.divFilter = divFilter;
    this.divHeader = divHeader;
    this.divPaymentSummary = divPaymentSummary;
    this.swipeRefresh = swipeRefresh;
    this.tvChatDate = tvChatDate;
    this.tvChatEnd = tvChatEnd;
    this.tvChatStart = tvChatStart;
    this.tvDokter = tvDokter;
    this.tvGrandTotal = tvGrandTotal;
    this.tvJmlhToken = tvJmlhToken;
    this.tvKodeKonsultasi = tvKodeKonsultasi;
    this.tvTokenDibayar = tvTokenDibayar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatV2FinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes, so the caller must
    // supply layout parameters when adding the root elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatV2FinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout parameters suited to it, while
    // attachToRoot stays false and the view is added by the addView call below. When
    // attachToParent is true the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_chat_v2_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatV2FinishedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the view that was absent. Views are checked in the order listed, so a
    // layout missing both divFilter and tvDokter reports only divFilter.
    missingId: {
      id = R.id.divClose;
      LinearLayout divClose = ViewBindings.findChildViewById(rootView, id);
      if (divClose == null) {
        break missingId;
      }

      id = R.id.divFilter;
      LinearLayout divFilter = ViewBindings.findChildViewById(rootView, id);
      if (divFilter == null) {
        break missingId;
      }

      id = R.id.divHeader;
      RelativeLayout divHeader = ViewBindings.findChildViewById(rootView, id);
      if (divHeader == null) {
        break missingId;
      }

      id = R.id.divPaymentSummary;
      LinearLayout divPaymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (divPaymentSummary == null) {
        break missingId;
      }

      // The root itself serves as swipeRefresh, so no lookup is done and id is left unchanged. The
      // cast throws ClassCastException if the root is another type, but only once the four lookups
      // before it have found their views.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvChatDate;
      CustomTextViewLight tvChatDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChatDate == null) {
        break missingId;
      }

      id = R.id.tvChatEnd;
      CustomTextViewLight tvChatEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvChatEnd == null) {
        break missingId;
      }

      id = R.id.tvChatStart;
      CustomTextViewLight tvChatStart = ViewBindings.findChildViewById(rootView, id);
      if (tvChatStart == null) {
        break missingId;
      }

      id = R.id.tvDokter;
      CustomTextViewRegular tvDokter = ViewBindings.findChildViewById(rootView, id);
      if (tvDokter == null) {
        break missingId;
      }

      id = R.id.tvGrandTotal;
      CustomTextViewBold tvGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      id = R.id.tvJmlhToken;
      CustomTextViewRegular tvJmlhToken = ViewBindings.findChildViewById(rootView, id);
      if (tvJmlhToken == null) {
        break missingId;
      }

      id = R.id.tvKodeKonsultasi;
      CustomTextViewRegular tvKodeKonsultasi = ViewBindings.findChildViewById(rootView, id);
      if (tvKodeKonsultasi == null) {
        break missingId;
      }

      id = R.id.tvTokenDibayar;
      CustomTextViewRegular tvTokenDibayar = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenDibayar == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups returned non-null views.
      return new ActivityChatV2FinishedBinding((SwipeRefreshLayout) rootView, divClose, divFilter,
          divHeader, divPaymentSummary, swipeRefresh, tvChatDate, tvChatEnd, tvChatStart, tvDokter,
          tvGrandTotal, tvJmlhToken, tvKodeKonsultasi, tvTokenDibayar);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
