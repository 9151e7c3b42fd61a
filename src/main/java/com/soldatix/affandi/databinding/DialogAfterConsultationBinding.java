/*
 * Wraps the dialog_after_consultation layout as typed fields; its LinearLayout root holds two
 * close views and an info text view. The inflate overloads build the view tree and delegate to
 * bind. bind resolves divClose1, divClose2 and tvInfo by id in that order and constructs the
 * binding only when every one is present. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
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

public final class DialogAfterConsultationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout divClose1;

    @NonNull
    public final LinearLayout divClose2;

    @NonNull
    public final CustomTextViewRegular tvInfo;

    private DialogAfterConsultationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout divClose1, @NonNull LinearLayout divClose2,
            @NonNull CustomTextViewRegular tvInfo) {
        this.rootView = rootView;
        this.divClose1 = divClose1;
        this.divClose2 = divClose2;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAfterConsultationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAfterConsultationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout parameters and is told not to attach. The
        // explicit addView below does the attaching, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_after_consultation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAfterConsultationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves the id of the missing view for the
        // message below. With divClose2 absent, tvInfo is never searched for.
        missingId: {
            id = R.id.divClose1;
            LinearLayout divClose1 = ViewBindings.findChildViewById(rootView, id);
            if (divClose1 == null) {
                break missingId;
            }

            id = R.id.divClose2;
            LinearLayout divClose2 = ViewBindings.findChildViewById(rootView, id);
            if (divClose2 == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            CustomTextViewRegular tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            return new DialogAfterConsultationBinding((LinearLayout) rootView, divClose1, divClose2,
                    tvInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
