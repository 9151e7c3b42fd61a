/*
 * Gives typed access to the popup_custom_img_src layout. inflate creates the tree, and bind finds
 * the two LinearLayout children divCamera and divGallery by id. bind then builds an instance that
 * also exposes the root LinearLayout as popup, with rootView holding the same object for getRoot.
 * A missing child stops bind with a NullPointerException naming it.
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

@SuppressWarnings("unchecked")
public final class PopupCustomImgSrcBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout divCamera;

    @NonNull
    public final LinearLayout divGallery;

    /**
     * The layout root, reached by cast in bind rather than by an id lookup.
     */
    @NonNull
    public final LinearLayout popup;

    private PopupCustomImgSrcBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout divCamera,
            @NonNull LinearLayout divGallery, @NonNull LinearLayout popup) {
        this.rootView = rootView;
        this.divCamera = divCamera;
        this.divGallery = divGallery;
        this.popup = popup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCustomImgSrcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCustomImgSrcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here so the call returns the popup's own root for bind; attaching, if
        // asked for, follows separately.
        View root = inflater.inflate(R.layout.popup_custom_img_src, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCustomImgSrcBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // divCamera is checked before divGallery, so a layout missing both reports divCamera. The
        // block is left only through a break, since its last statement returns.
        missingId: {
            id = R.id.divCamera;
            LinearLayout divCamera = ViewBindings.findChildViewById(rootView, id);
            if (divCamera == null) {
                break missingId;
            }

            id = R.id.divGallery;
            LinearLayout divGallery = ViewBindings.findChildViewById(rootView, id);
            if (divGallery == null) {
                break missingId;
            }

            // Cast after both lookups; a root that is not a LinearLayout throws ClassCastException
            // here.
            LinearLayout popup = (LinearLayout) rootView;

            return new PopupCustomImgSrcBinding((LinearLayout) rootView, divCamera, divGallery, popup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
