/*
 * Binds the activity_input_phone_v2 layout to five required child views: a button, two bold edit
 * texts, a progress bar and a regular text view. Each inflate overload builds the view tree and
 * delegates to bind, which finds each child by id and stops at the first missing one, throwing a
 * NullPointerException carrying that id's resource name. Otherwise it returns a binding whose
 * fields are all non-null.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomEditTextBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ActivityInputPhoneV2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final CustomEditTextBold etPhone;

    @NonNull
    public final CustomEditTextBold etPrefixNegara;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CustomTextViewRegular tvFlagPrefixNegara;

    private ActivityInputPhoneV2Binding(@NonNull RelativeLayout rootView,
            @NonNull Button btnContinue, @NonNull CustomEditTextBold etPhone,
            @NonNull CustomEditTextBold etPrefixNegara, @NonNull ProgressBar progressBar,
            @NonNull CustomTextViewRegular tvFlagPrefixNegara) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.etPhone = etPhone;
        this.etPrefixNegara = etPrefixNegara;
        this.progressBar = progressBar;
        this.tvFlagPrefixNegara = tvFlagPrefixNegara;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInputPhoneV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must not be null, since addView is invoked on it
     * after inflating detached.
     */
    @NonNull
    public static ActivityInputPhoneV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_input_phone_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is btn_continue, etPhone, etPrefixNegara, progress_bar, tvFlagPrefixNegara;
     * with etPhone and progress_bar both absent, only etPhone is named in the exception.
     */
    @NonNull
    public static ActivityInputPhoneV2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Snake-case ids such as btn_continue and progress_bar are bound to the camel-case
            // fields btnContinue and progressBar, so renaming an id in the layout means renaming
            // it here as well.
            id = R.id.btn_continue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.etPhone;
            CustomEditTextBold etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etPrefixNegara;
            CustomEditTextBold etPrefixNegara = ViewBindings.findChildViewById(rootView, id);
            if (etPrefixNegara == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvFlagPrefixNegara;
            CustomTextViewRegular tvFlagPrefixNegara = ViewBindings.findChildViewById(rootView, id);
            if (tvFlagPrefixNegara == null) {
                break missingId;
            }

            // Runs only when all five lookups returned views; the root must be a RelativeLayout
            // for the cast to pass.
            return new ActivityInputPhoneV2Binding((RelativeLayout) rootView, btnContinue, etPhone,
                    etPrefixNegara, progressBar, tvFlagPrefixNegara);
        }
        // id still holds the value set just before the lookup that failed, so the name reported is
        // that of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
