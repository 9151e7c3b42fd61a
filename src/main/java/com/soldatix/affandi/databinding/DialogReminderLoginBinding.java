/*
 * Binds the dialog_reminder_login layout's views to typed final fields: a root LinearLayout, two
 * LinearLayout children and one text view. inflate creates the view tree and hands it to bind.
 * bind checks the three children in order and throws for the first one that is absent.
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

public final class DialogReminderLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout divClose;

  @NonNull
  public final LinearLayout divLogin;

  @NonNull
  public final CustomTextViewRegular tvInfo;

  private DialogReminderLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divClose, @NonNull LinearLayout divLogin,
      @NonNull CustomTextViewRegular tvInfo) {
    this.rootView = rootView;
    this.divClose = divClose;
    this.divLogin = divLogin;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so inflate returns the inflated root rather than parent;
    // attachToParent is honored by the addView call below.
    View root = inflater.inflate(R.layout.dialog_reminder_login, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for any missing view. id always holds the ID looked up
    // last, which is the one that failed.
    missingId: {
      id = R.id.divClose;
      LinearLayout divClose = ViewBindings.findChildViewById(rootView, id);
      if (divClose == null) {
        break missingId;
      }

      id = R.id.divLogin;
      LinearLayout divLogin = ViewBindings.findChildViewById(rootView, id);
      if (divLogin == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      CustomTextViewRegular tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new DialogReminderLoginBinding((LinearLayout) rootView, divClose, divLogin, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
