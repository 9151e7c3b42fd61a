/*
 * Binds the activity_image_zoom layout: bind looks up the zoomable image and the info text by id
 * and exposes the root FrameLayout twice, through getRoot and as mainBackground. Both inflate
 * overloads end in bind, and a missing child aborts with a NullPointerException naming its id.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jsibbold.zoomage.ZoomageView;
import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ActivityImageZoomBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ZoomageView gridItemImage;

    @NonNull
    public final CustomTextViewRegular info;

    /**
     * Not a child view but the same object as the root, so changes made through it apply to the
     * whole layout.
     */
    @NonNull
    public final FrameLayout mainBackground;

    private ActivityImageZoomBinding(@NonNull FrameLayout rootView,
            @NonNull ZoomageView gridItemImage, @NonNull CustomTextViewRegular info,
            @NonNull FrameLayout mainBackground) {
        this.rootView = rootView;
        this.gridItemImage = gridItemImage;
        this.info = info;
        this.mainBackground = mainBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageZoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageZoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_zoom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageZoomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id grid_item_image is bound to the field gridItemImage; lookups run in this
            // order, so if both ids are absent the exception names grid_item_image.
            id = R.id.grid_item_image;
            ZoomageView gridItemImage = ViewBindings.findChildViewById(rootView, id);
            if (gridItemImage == null) {
                break missingId;
            }

            id = R.id.info;
            CustomTextViewRegular info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            // No lookup is needed because the root itself fills this field; a root that is not a
            // FrameLayout fails at this cast before construction.
            FrameLayout mainBackground = (FrameLayout) rootView;

            return new ActivityImageZoomBinding((FrameLayout) rootView, gridItemImage, info,
                    mainBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
