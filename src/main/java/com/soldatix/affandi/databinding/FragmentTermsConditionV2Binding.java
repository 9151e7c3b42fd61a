/*
 * Binds the five child views of the fragment_terms_condition_v2 layout, with a LinearLayout root,
 * to final fields. Both inflate methods inflate the layout and hand it to bind, and bind throws at
 * the first required view it cannot find, so a returned object has every field filled.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class FragmentTermsConditionV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout divFilter;

    @NonNull
    public final CardView divHeader;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final CustomTextViewBold tvBack;

    /**
     * The only regular-weight text view in this binding; like the others, it must exist or bind
     * throws.
     */
    @NonNull
    public final CustomTextViewRegular tvTC;

    private FragmentTermsConditionV2Binding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout divFilter, @NonNull CardView divHeader, @NonNull ImageView ivBack,
            @NonNull CustomTextViewBold tvBack, @NonNull CustomTextViewRegular tvTC) {
        this.rootView = rootView;
        this.divFilter = divFilter;
        this.divHeader = divHeader;
        this.ivBack = ivBack;
        this.tvBack = tvBack;
        this.tvTC = tvTC;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTermsConditionV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTermsConditionV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here; adding to it happens below and needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_terms_condition_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTermsConditionV2Binding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // Lookups run in field order, from divFilter through tvTC. For example, if ivBack is
        // absent, id still equals R.id.ivBack when the break leaves this block, and the message
        // names ivBack.
        missingId: {
            id = R.id.divFilter;
            LinearLayout divFilter = ViewBindings.findChildViewById(rootView, id);
            if (divFilter == null) {
                break missingId;
            }

            id = R.id.divHeader;
            CardView divHeader = ViewBindings.findChildViewById(rootView, id);
            if (divHeader == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvBack;
            CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvTC;
            CustomTextViewRegular tvTC = ViewBindings.findChildViewById(rootView, id);
            if (tvTC == null) {
                break missingId;
            }

            // Reached only when all five views were found; the cast requires the root to be a
            // LinearLayout.
            return new FragmentTermsConditionV2Binding((LinearLayout) rootView, divFilter, divHeader,
                    ivBack, tvBack, tvTC);
        }
        // The numeric id becomes a package:type/entry name so the exception message reads by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
