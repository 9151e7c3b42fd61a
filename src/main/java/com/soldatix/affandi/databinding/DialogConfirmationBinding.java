/*
 * Holds typed references to the dialog_confirmation layout. Its RelativeLayout root holds an
 * actions container, a cancel view, negative and positive action containers, their own label text
 * views, a progress bar, and two further text views tvJudul and tvKonten. inflate creates the tree
 * and passes its root to bind, which resolves all nine children by id in field order. The binding
 * is constructed only when every lookup succeeds. A single missing view makes bind throw a
 * NullPointerException naming it, so callers get either a fully populated binding or none.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;
import com.soldatix.affandi.component.ui.CustomTextViewSemiBold;

public final class DialogConfirmationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout divActions;

    @NonNull
    public final LinearLayout divCancel;

    @NonNull
    public final LinearLayout divNegativeAction;

    @NonNull
    public final LinearLayout divPositiveAction;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final CustomTextViewSemiBold tvJudul;

    @NonNull
    public final CustomTextViewRegular tvKonten;

    @NonNull
    public final CustomTextViewSemiBold tvNegativeAction;

    @NonNull
    public final CustomTextViewSemiBold tvPositiveAction;

    /**
     * All ten references are stored as given. The private constructor is reached only from bind,
     * after each reference has been checked for null.
     */
    private DialogConfirmationBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout divActions, @NonNull LinearLayout divCancel,
            @NonNull LinearLayout divNegativeAction, @NonNull LinearLayout divPositiveAction,
            @NonNull ProgressBar pbLoading, @NonNull CustomTextViewSemiBold tvJudul,
            @NonNull CustomTextViewRegular tvKonten, @NonNull CustomTextViewSemiBold tvNegativeAction,
            @NonNull CustomTextViewSemiBold tvPositiveAction) {
        this.rootView = rootView;
        this.divActions = divActions;
        this.divCancel = divCancel;
        this.divNegativeAction = divNegativeAction;
        this.divPositiveAction = divPositiveAction;
        this.pbLoading = pbLoading;
        this.tvJudul = tvJudul;
        this.tvKonten = tvKonten;
        this.tvNegativeAction = tvNegativeAction;
        this.tvPositiveAction = tvPositiveAction;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's result equal to the layout root instead of parent, so
        // bind and getRoot see the RelativeLayout. addView then attaches it when asked, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmationBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any of the nine null checks jump to a shared error path. id
        // always holds the most recent lookup, so with tvKonten missing, the first six views were
        // found and the message names tvKonten.
        missingId: {
            id = R.id.divActions;
            LinearLayout divActions = ViewBindings.findChildViewById(rootView, id);
            if (divActions == null) {
                break missingId;
            }

            id = R.id.divCancel;
            LinearLayout divCancel = ViewBindings.findChildViewById(rootView, id);
            if (divCancel == null) {
                break missingId;
            }

            id = R.id.divNegativeAction;
            LinearLayout divNegativeAction = ViewBindings.findChildViewById(rootView, id);
            if (divNegativeAction == null) {
                break missingId;
            }

            id = R.id.divPositiveAction;
            LinearLayout divPositiveAction = ViewBindings.findChildViewById(rootView, id);
            if (divPositiveAction == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tvJudul;
            // findChildViewById is generic, so the view found is cast to the local's declared type
            // at this assignment. A layout view of another class under this id throws
            // ClassCastException here instead of breaking out.
            CustomTextViewSemiBold tvJudul = ViewBindings.findChildViewById(rootView, id);
            if (tvJudul == null) {
                break missingId;
            }

            id = R.id.tvKonten;
            // tvKonten is a CustomTextViewRegular while the other three text views are
            // CustomTextViewSemiBold, so the layout must declare each id with the matching class.
            CustomTextViewRegular tvKonten = ViewBindings.findChildViewById(rootView, id);
            if (tvKonten == null) {
                break missingId;
            }

            id = R.id.tvNegativeAction;
            CustomTextViewSemiBold tvNegativeAction = ViewBindings.findChildViewById(rootView, id);
            if (tvNegativeAction == null) {
                break missingId;
            }

            id = R.id.tvPositiveAction;
            CustomTextViewSemiBold tvPositiveAction = ViewBindings.findChildViewById(rootView, id);
            if (tvPositiveAction == null) {
                break missingId;
            }

            return new DialogConfirmationBinding((RelativeLayout) rootView, divActions, divCancel,
                    divNegativeAction, divPositiveAction, pbLoading, tvJudul, tvKonten,
                    tvNegativeAction, tvPositiveAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
