/*
 * Gives typed access to the tab_text layout: a LinearLayout root and one required child, tvCabang,
 * of the semi-bold custom text type. inflate builds the tree, and bind finds the child by id and
 * returns both in an instance whose fields are fixed.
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
import com.soldatix.affandi.component.ui.CustomTextViewSemiBold;

@SuppressWarnings("unchecked")
public final class TabTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTextViewSemiBold tvCabang;

    private TabTextBinding(@NonNull LinearLayout rootView, @NonNull CustomTextViewSemiBold tvCabang) {
        this.rootView = rootView;
        this.tvCabang = tvCabang;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false keeps the returned view the layout root that bind expects; any attaching is
        // done by the addView after it.
        View root = inflater.inflate(R.layout.tab_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabTextBinding bind(@NonNull View rootView) {
        // With a single required child there is no labeled block: a failed lookup throws straight
        // away, naming tvCabang's resource.
        int id = R.id.tvCabang;
        CustomTextViewSemiBold tvCabang = ViewBindings.findChildViewById(rootView, id);
        if (tvCabang == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast comes after the lookup, so a root that is not a LinearLayout but holds
        // tvCabang throws ClassCastException.
        return new TabTextBinding((LinearLayout) rootView, tvCabang);
    }
}
