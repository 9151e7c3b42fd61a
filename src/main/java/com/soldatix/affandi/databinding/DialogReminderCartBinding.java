/*
 * Binds the dialog_reminder_cart layout's views to typed final fields. Both inflate overloads end
 * in bind. bind looks up four required children by ID in a fixed order and builds the object only
 * when every one is found; otherwise it throws.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class DialogReminderCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divClose;

  @NonNull
  public final LinearLayout divLater;

  @NonNull
  public final LinearLayout divToCart;

  @NonNull
  public final CustomTextViewRegular tvInfo;

  private DialogReminderCartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout divClose,
      @NonNull LinearLayout divLater, @NonNull LinearLayout divToCart,
      @NonNull CustomTextViewRegular tvInfo) {
    this.rootView = rootView;
    this.divClose = divClose;
    this.divLater = divLater;
    this.divToCart = divToCart;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters while inflate
    // still returns the layout's own root, which bind needs. Adding the view to parent is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_reminder_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderCartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, if divClose is found but divLater is absent, id holds R.id.divLater.
    missingId: {
      id = R.id.divClose;
      LinearLayout divClose = ViewBindings.findChildViewById(rootView, id);
      if (divClose == null) {
        break missingId;
      }

      id = R.id.divLater;
      LinearLayout divLater = ViewBindings.findChildViewById(rootView, id);
      if (divLater == null) {
        break missingId;
      }

      id = R.id.divToCart;
      LinearLayout divToCart = ViewBindings.findChildViewById(rootView, id);
      if (divToCart == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      CustomTextViewRegular tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root fails with
      // ClassCastException.
      return new DialogReminderCartBinding((LinearLayout) rootView, divClose, divLater, divToCart,
          tvInfo);
    }
    // The NullPointerException message carries the resource name rather than the bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
