/*
 * Gives typed access to the single ImageView in the dialog_branches_gallery layout, whose root is
 * a LinearLayout. inflate creates the views from that layout and passes the root to bind. bind
 * finds ivGallery by id and either returns a new binding or throws a NullPointerException naming
 * the missing id.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;

public final class DialogBranchesGalleryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGallery;

    private DialogBranchesGalleryBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivGallery) {
        this.rootView = rootView;
        this.ivGallery = ivGallery;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBranchesGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates without a parent, so the root is left detached and
        // gets no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBranchesGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_branches_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBranchesGalleryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivGallery;
            ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
            if (ivGallery == null) {
                break missingId;
            }

            // The cast requires the root view passed in to be a LinearLayout; a different root
            // type throws ClassCastException here.
            return new DialogBranchesGalleryBinding((LinearLayout) rootView, ivGallery);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
