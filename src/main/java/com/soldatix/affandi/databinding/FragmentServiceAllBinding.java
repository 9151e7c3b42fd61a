/*
 * Binds the fragment_service_all layout, whose root is a NestedScrollView, to its one required
 * child, the RecyclerView rvServiceAll. inflate builds the tree, can add it to a parent, and hands
 * the root to bind. bind finds the child by id and then either builds the object or throws a
 * NullPointerException naming the missing id.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;

public final class FragmentServiceAllBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvServiceAll;

  private FragmentServiceAllBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvServiceAll) {
    this.rootView = rootView;
    this.rvServiceAll = rvServiceAll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the new root rather than the parent. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceAllBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.rvServiceAll;
      RecyclerView rvServiceAll = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceAll == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a NestedScrollView, even if rvServiceAll
      // was found beneath it.
      return new FragmentServiceAllBinding((NestedScrollView) rootView, rvServiceAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
