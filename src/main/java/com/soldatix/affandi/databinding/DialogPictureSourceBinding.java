/*
 * Wraps the dialog_picture_source layout, whose RelativeLayout root holds camera and gallery
 * CardViews, a cancel LinearLayout, a ProgressBar and a bold text view tvJudul. The inflate
 * overloads build the tree and hand the root to bind. bind looks up the five children in the order
 * cvCamera, cvGallery, divCancel, pbLoading, tvJudul. All five must be present for an instance to
 * be created; the first absent one ends the search with a NullPointerException naming its id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;

public final class DialogPictureSourceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvCamera;

    @NonNull
    public final CardView cvGallery;

    @NonNull
    public final LinearLayout divCancel;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final CustomTextViewBold tvJudul;

    private DialogPictureSourceBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cvCamera, @NonNull CardView cvGallery,
            @NonNull LinearLayout divCancel, @NonNull ProgressBar pbLoading,
            @NonNull CustomTextViewBold tvJudul) {
        this.rootView = rootView;
        this.cvCamera = cvCamera;
        this.cvGallery = cvGallery;
        this.divCancel = divCancel;
        this.pbLoading = pbLoading;
        this.tvJudul = tvJudul;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPictureSourceBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root stays detached and its own layout
        // attributes are not applied as layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPictureSourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the RelativeLayout itself rather than
        // parent, which the cast in bind relies on.
        View root = inflater.inflate(R.layout.dialog_picture_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPictureSourceBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup means a break carries the missing id out. For example,
        // with cvCamera and cvGallery found but divCancel absent, pbLoading and tvJudul are
        // skipped and divCancel is named.
        missingId: {
            id = R.id.cvCamera;
            CardView cvCamera = ViewBindings.findChildViewById(rootView, id);
            if (cvCamera == null) {
                break missingId;
            }

            id = R.id.cvGallery;
            CardView cvGallery = ViewBindings.findChildViewById(rootView, id);
            if (cvGallery == null) {
                break missingId;
            }

            id = R.id.divCancel;
            LinearLayout divCancel = ViewBindings.findChildViewById(rootView, id);
            if (divCancel == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tvJudul;
            CustomTextViewBold tvJudul = ViewBindings.findChildViewById(rootView, id);
            if (tvJudul == null) {
                break missingId;
            }

            return new DialogPictureSourceBinding((RelativeLayout) rootView, cvCamera, cvGallery,
                    divCancel, pbLoading, tvJudul);
        }
        // getResourceName converts the integer id to its package:type/name form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
