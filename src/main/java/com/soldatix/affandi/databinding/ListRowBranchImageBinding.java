/*
 * Binds the list_row_branch_image layout, a CardView root holding one required image view. inflate
 * creates the tree and calls bind, which finds the image or throws naming its id.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;

public final class ListRowBranchImageBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts it to CardView, so any other root type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBranch;

  private ListRowBranchImageBinding(@NonNull CardView rootView, @NonNull ImageView ivBranch) {
    this.rootView = rootView;
    this.ivBranch = ivBranch;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowBranchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowBranchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is manual below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_row_branch_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the only possible failure message names ivBranch.
   */
  @NonNull
  public static ListRowBranchImageBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id to report.
    int id;
    // id is set before the lookup so the break path can name the view.
    missingId: {
      id = R.id.ivBranch;
      ImageView ivBranch = ViewBindings.findChildViewById(rootView, id);
      if (ivBranch == null) {
        break missingId;
      }

      // Reached only when ivBranch was found under the root.
      return new ListRowBranchImageBinding((CardView) rootView, ivBranch);
    }
    // Resolves the id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
