/*
 * Gives typed access to the simple_dropdown_item_2line layout, whose root is a TwoLineListItem
 * holding two text views: text1 of the bold custom type and text2 of the light one. inflate builds
 * the tree, and bind finds both children by id and returns an instance with those fields fixed. If
 * either is missing, bind throws a NullPointerException naming its resource.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TwoLineListItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewLight;

@SuppressWarnings("unchecked")
public final class SimpleDropdownItem2lineBinding implements ViewBinding {
    @NonNull
    private final TwoLineListItem rootView;

    @NonNull
    public final CustomTextViewBold text1;

    @NonNull
    public final CustomTextViewLight text2;

    /**
     * Reached only from bind, after both text views have been found non-null.
     */
    private SimpleDropdownItem2lineBinding(@NonNull TwoLineListItem rootView, @NonNull CustomTextViewBold text1,
            @NonNull CustomTextViewLight text2) {
        this.rootView = rootView;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public TwoLineListItem getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleDropdownItem2lineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false gives the item layout parameters from that parent
     * without adding it to it; true needs a non-null parent for addView.
     */
    @NonNull
    public static SimpleDropdownItem2lineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.simple_dropdown_item_2line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleDropdownItem2lineBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // text1 is checked before text2, so if both are absent the exception names text1. Each
        // failure jumps past the return to the error code below.
        missingId: {
            id = R.id.text1;
            CustomTextViewBold text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            CustomTextViewLight text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups, so a root of another type that has
            // both children fails with ClassCastException rather than a missing-id error.
            return new SimpleDropdownItem2lineBinding((TwoLineListItem) rootView, text1, text2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
