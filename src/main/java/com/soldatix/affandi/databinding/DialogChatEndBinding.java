/*
 * Holds typed references to the dialog_chat_end layout: a LinearLayout root with cancel, close and
 * OK views plus an info text view. Both inflate overloads end in bind, which searches the root for
 * the four ids in the order divCancel, divClose, divOK, tvInfo. The binding is built only if all
 * four are found. A missing view stops the search at once and produces a NullPointerException
 * carrying that view's resource name.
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

public final class DialogChatEndBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout divCancel;

    @NonNull
    public final LinearLayout divClose;

    @NonNull
    public final LinearLayout divOK;

    @NonNull
    public final CustomTextViewRegular tvInfo;

    private DialogChatEndBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout divCancel,
            @NonNull LinearLayout divClose, @NonNull LinearLayout divOK,
            @NonNull CustomTextViewRegular tvInfo) {
        this.rootView = rootView;
        this.divCancel = divCancel;
        this.divClose = divClose;
        this.divOK = divOK;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChatEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChatEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed regardless of attachToParent so that bind always receives the inflated
        // root itself rather than parent. Attaching is then done by hand.
        View root = inflater.inflate(R.layout.dialog_chat_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChatEndBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block serves as an early exit: a break skips the return and falls through to
        // the throw, with id still set to the lookup that failed.
        missingId: {
            id = R.id.divCancel;
            LinearLayout divCancel = ViewBindings.findChildViewById(rootView, id);
            if (divCancel == null) {
                break missingId;
            }

            id = R.id.divClose;
            LinearLayout divClose = ViewBindings.findChildViewById(rootView, id);
            if (divClose == null) {
                break missingId;
            }

            id = R.id.divOK;
            LinearLayout divOK = ViewBindings.findChildViewById(rootView, id);
            if (divOK == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            CustomTextViewRegular tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            return new DialogChatEndBinding((LinearLayout) rootView, divCancel, divClose, divOK,
                    tvInfo);
        }
        // getResourceName gives the full package:type/name string. For example, when only the OK
        // view is absent, the message ends in id/divOK.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
