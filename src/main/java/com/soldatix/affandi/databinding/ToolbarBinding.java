/*
 * Gives typed access to the toolbar layout, whose root is a Toolbar. inflate builds the tree, and
 * bind finds four children by id: a CardView, an ImageView, a ProgressBar and a
 * DelayAutoCompleteTextView. bind then returns them with the root in an instance with final
 * fields. The root is exposed twice, privately as rootView for getRoot and publicly as mrToolbar.
 * A missing child stops bind with a NullPointerException naming it.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.DelayAutoCompleteTextView;

@SuppressWarnings("unchecked")
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final CardView cvSearchToolbar;

    @NonNull
    public final ImageView ivClearToolbar;

    /**
     * Not a child: this is the root Toolbar itself, cast in bind.
     */
    @NonNull
    public final Toolbar mrToolbar;

    @NonNull
    public final ProgressBar pbToolbar;

    @NonNull
    public final DelayAutoCompleteTextView tvSearchToolbar;

    /**
     * Private; only bind calls it, after each child has been found, so each argument it receives
     * is non-null.
     */
    private ToolbarBinding(@NonNull Toolbar rootView, @NonNull CardView cvSearchToolbar,
            @NonNull ImageView ivClearToolbar, @NonNull Toolbar mrToolbar, @NonNull ProgressBar pbToolbar,
            @NonNull DelayAutoCompleteTextView tvSearchToolbar) {
        this.rootView = rootView;
        this.cvSearchToolbar = cvSearchToolbar;
        this.ivClearToolbar = ivClearToolbar;
        this.mrToolbar = mrToolbar;
        this.pbToolbar = pbToolbar;
        this.tvSearchToolbar = tvSearchToolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false makes inflate return the Toolbar root, not the parent, for bind. The
        // addView below does any attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Lookups run cvSearchToolbar, ivClearToolbar, pbToolbar, tvSearchToolbar, with the root
        // cast between the second and third. The first absent child ends the block, so a toolbar
        // lacking both pbToolbar and tvSearchToolbar reports pbToolbar.
        missingId: {
            id = R.id.cvSearchToolbar;
            CardView cvSearchToolbar = ViewBindings.findChildViewById(rootView, id);
            if (cvSearchToolbar == null) {
                break missingId;
            }

            id = R.id.ivClearToolbar;
            ImageView ivClearToolbar = ViewBindings.findChildViewById(rootView, id);
            if (ivClearToolbar == null) {
                break missingId;
            }

            // A root of another type that has the first two children fails here with
            // ClassCastException before the last two are checked.
            Toolbar mrToolbar = (Toolbar) rootView;

            id = R.id.pbToolbar;
            ProgressBar pbToolbar = ViewBindings.findChildViewById(rootView, id);
            if (pbToolbar == null) {
                break missingId;
            }

            id = R.id.tvSearchToolbar;
            DelayAutoCompleteTextView tvSearchToolbar = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchToolbar == null) {
                break missingId;
            }

            return new ToolbarBinding((Toolbar) rootView, cvSearchToolbar, ivClearToolbar, mrToolbar, pbToolbar,
                    tvSearchToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
