/*
 * Wraps the bottomsheet_chat_attention layout resource, whose LinearLayout root exposes no child
 * views, so the binding holds only the root; both inflate methods end in bind, which checks for
 * null and casts.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.affandi.R;

public final class BottomsheetChatAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BottomsheetChatAttentionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetChatAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChatAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_chat_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChatAttentionBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would be stored and getRoot
    // would return null; a root that is not a LinearLayout throws ClassCastException on the next
    // line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BottomsheetChatAttentionBinding((LinearLayout) rootView);
  }
}
