/*
 * Binds the fifteen child views of the fragment_testimoni layout, including four text inputs, a
 * button, a RecyclerView and a SwipeRefreshLayout, to final fields. A caller inflates the layout
 * through inflate, which ends in bind, or binds an existing view directly. bind looks each view up
 * in a fixed order and throws at the first missing id, so any returned instance holds all fifteen.
 * The object only holds references; it sets no listeners and no adapter on the views it finds.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomEditTextRegular;
import com.soldatix.affandi.component.ui.CustomTextViewBold;

public final class FragmentTestimoniBinding implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the passed root to that class after the lookups.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final LinearLayout divCreatTestimony;

    @NonNull
    public final LinearLayout divFilter;

    @NonNull
    public final CardView divHeader;

    /**
     * Looked up like any other field, so the layout must contain this container even though
     * rvTestimony is also present.
     */
    @NonNull
    public final LinearLayout divTestimoniNull;

    /**
     * The four CustomEditTextRegular fields (etEmail, etMessage, etName, etProfession) are each
     * required, so the layout must keep every one of these inputs for bind to succeed.
     */
    @NonNull
    public final CustomEditTextRegular etEmail;

    @NonNull
    public final CustomEditTextRegular etMessage;

    @NonNull
    public final CustomEditTextRegular etName;

    @NonNull
    public final CustomEditTextRegular etProfession;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSelectFile;

    /**
     * The binding only hands out the RecyclerView; any adapter or layout manager has to be set by
     * the caller.
     */
    @NonNull
    public final RecyclerView rvTestimony;

    /**
     * Required by bind like the rest; a layout without a view of id swipeRefresh cannot be bound.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final CustomTextViewBold tvBack;

    @NonNull
    public final CustomTextViewBold tvTitle;

    /**
     * Private, so the only way to get an instance is through bind after all fifteen lookups pass.
     */
    private FragmentTestimoniBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull LinearLayout divCreatTestimony, @NonNull LinearLayout divFilter,
            @NonNull CardView divHeader, @NonNull LinearLayout divTestimoniNull,
            @NonNull CustomEditTextRegular etEmail, @NonNull CustomEditTextRegular etMessage,
            @NonNull CustomEditTextRegular etName, @NonNull CustomEditTextRegular etProfession,
            @NonNull ImageView ivBack, @NonNull ImageView ivSelectFile,
            @NonNull RecyclerView rvTestimony, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull CustomTextViewBold tvBack, @NonNull CustomTextViewBold tvTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.divCreatTestimony = divCreatTestimony;
        this.divFilter = divFilter;
        this.divHeader = divHeader;
        this.divTestimoniNull = divTestimoniNull;
        this.etEmail = etEmail;
        this.etMessage = etMessage;
        this.etName = etName;
        this.etProfession = etProfession;
        this.ivBack = ivBack;
        this.ivSelectFile = ivSelectFile;
        this.rvTestimony = rvTestimony;
        this.swipeRefresh = swipeRefresh;
        this.tvBack = tvBack;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestimoniBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so nothing is attached and no
        // parent-derived layout parameters are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestimoniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the layout itself, which bind needs; attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.fragment_testimoni, parent, false);
        // Requires a non-null parent, since this calls addView on it; the later bind can still
        // throw with the root already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestimoniBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // Every failed lookup breaks out with id left on the view it was seeking, and the code
        // after the block turns that into the exception.
        missingId: {
            // The order here sets which view is reported. For example, with btnSubmit found but
            // divCreatTestimony missing, the message names divCreatTestimony even if later views
            // such as etEmail are missing as well.
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.divCreatTestimony;
            LinearLayout divCreatTestimony = ViewBindings.findChildViewById(rootView, id);
            if (divCreatTestimony == null) {
                break missingId;
            }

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

            id = R.id.divTestimoniNull;
            LinearLayout divTestimoniNull = ViewBindings.findChildViewById(rootView, id);
            if (divTestimoniNull == null) {
                break missingId;
            }

            id = R.id.etEmail;
            CustomEditTextRegular etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etMessage;
            CustomEditTextRegular etMessage = ViewBindings.findChildViewById(rootView, id);
            if (etMessage == null) {
                break missingId;
            }

            id = R.id.etName;
            CustomEditTextRegular etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etProfession;
            CustomEditTextRegular etProfession = ViewBindings.findChildViewById(rootView, id);
            if (etProfession == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivSelectFile;
            ImageView ivSelectFile = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectFile == null) {
                break missingId;
            }

            id = R.id.rvTestimony;
            RecyclerView rvTestimony = ViewBindings.findChildViewById(rootView, id);
            if (rvTestimony == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.tvBack;
            CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextViewBold tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups found a view; a root that is not a
            // LinearLayout fails at this cast with ClassCastException.
            return new FragmentTestimoniBinding((LinearLayout) rootView, btnSubmit,
                    divCreatTestimony, divFilter, divHeader, divTestimoniNull, etEmail, etMessage,
                    etName, etProfession, ivBack, ivSelectFile, rvTestimony, swipeRefresh, tvBack,
                    tvTitle);
        }
        // getResourceName gives the package:type/entry form of the missing id, so the message
        // names the view instead of showing its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
