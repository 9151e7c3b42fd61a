/*
 * Binds the fragment_about_v2 layout, whose root is a FrameLayout, to seven typed fields. These
 * cover a CardView header, a back ImageView and bold label, a filter LinearLayout, an
 * InteractiveScrollView, a RecyclerView and a regular text view. Construction goes only through
 * bind: inflate builds the tree, and bind resolves each child by ID in declaration order, throwing
 * NullPointerException for the first one absent. The resulting object only holds references and
 * configures none of the views.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.soldatix.affandi.component.ui.CustomTextViewRegular;
import com.soldatix.affandi.component.ui.InteractiveScrollView;

public final class FragmentAboutV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout divFilter;

  @NonNull
  public final CardView divHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvPost;

  /**
   * The layout must declare an InteractiveScrollView, or a subclass, under this ID; otherwise the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final InteractiveScrollView svContainer;

  @NonNull
  public final CustomTextViewRegular tvAbout;

  @NonNull
  public final CustomTextViewBold tvBack;

  private FragmentAboutV2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout divFilter,
      @NonNull CardView divHeader, @NonNull ImageView ivBack, @NonNull RecyclerView rvPost,
      @NonNull InteractiveScrollView svContainer, @NonNull CustomTextViewRegular tvAbout,
      @NonNull CustomTextViewBold tvBack) {
    this.rootView = rootView;
    this.divFilter = divFilter;
    this.divHeader = divHeader;
    this.ivBack = ivBack;
    this.rvPost = rvPost;
    this.svContainer = svContainer;
    this.tvAbout = tvAbout;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root itself. The requested attach is done
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutV2Binding bind(@NonNull View rootView) {
    int id;
    // On a missing view, control leaves this block with id still holding that view's ID. For
    // example, if only rvPost is absent, the three earlier lookups succeed and the error names
    // rvPost.
    missingId: {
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvPost;
      RecyclerView rvPost = ViewBindings.findChildViewById(rootView, id);
      if (rvPost == null) {
        break missingId;
      }

      id = R.id.svContainer;
      InteractiveScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      CustomTextViewRegular tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvBack;
      CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Because of this cast, bind accepts only a FrameLayout root.
      return new FragmentAboutV2Binding((FrameLayout) rootView, divFilter, divHeader, ivBack,
          rvPost, svContainer, tvAbout, tvBack);
    }
    // Resolving the name uses the view's Resources, so the message shows the resource name rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
