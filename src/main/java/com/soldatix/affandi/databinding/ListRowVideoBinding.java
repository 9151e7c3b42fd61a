/*
 * Binds a video list row: a LinearLayout root, also exposed as listRowVideo, with a plain TextView
 * asd and a regular video-title text view. inflate creates the layout and passes it to bind. bind
 * checks both children and throws naming the first ID it cannot find.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ListRowVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView asd;

  @NonNull
  public final LinearLayout listRowVideo;

  @NonNull
  public final CustomTextViewRegular tvVideoTitle;

  private ListRowVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView asd,
      @NonNull LinearLayout listRowVideo, @NonNull CustomTextViewRegular tvVideoTitle) {
    this.rootView = rootView;
    this.asd = asd;
    this.listRowVideo = listRowVideo;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached. addView then attaches it only on request, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_row_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // asd is checked before tvVideoTitle, so a layout lacking both reports asd.
      id = R.id.asd;
      TextView asd = ViewBindings.findChildViewById(rootView, id);
      if (asd == null) {
        break missingId;
      }

      // listRowVideo is the root view cast directly, so this step needs no lookup and cannot reach
      // the error path.
      LinearLayout listRowVideo = (LinearLayout) rootView;

      id = R.id.tvVideoTitle;
      CustomTextViewRegular tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The root is passed twice, for the private root field and for listRowVideo, so both name
      // the same LinearLayout.
      return new ListRowVideoBinding((LinearLayout) rootView, asd, listRowVideo, tvVideoTitle);
    }
    // getResourceName gives a name such as com.soldatix.affandi:id/tvVideoTitle for the failed ID,
    // which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
