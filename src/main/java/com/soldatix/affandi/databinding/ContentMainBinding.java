/*
 * Holds typed references to the views of the content_main layout: a RelativeLayout root containing
 * a BottomNavigationView, a loading-overlay FrameLayout and a container FrameLayout. Both inflate
 * overloads create the view tree from that layout resource and hand its root to bind. bind looks
 * up each child by id and builds the instance only when all three are found. Callers then read the
 * public final fields or getRoot, and none of these references changes after construction.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soldatix.affandi.R;

public final class ContentMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BottomNavigationView btmNavigation;

    @NonNull
    public final FrameLayout divLoadingOverlay;

    @NonNull
    public final FrameLayout frameContainer;

    private ContentMainBinding(@NonNull RelativeLayout rootView,
            @NonNull BottomNavigationView btmNavigation,
            @NonNull FrameLayout divLoadingOverlay,
            @NonNull FrameLayout frameContainer) {
        this.rootView = rootView;
        this.btmNavigation = btmNavigation;
        this.divLoadingOverlay = divLoadingOverlay;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout parameters from
        // parent without attaching. Attaching is done explicitly just below, so a caller passing
        // true must also supply a non-null parent.
        View root = inflater.inflate(R.layout.content_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentMainBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being checked, so breaking out of the labeled block leaves the
        // first missing id in it. For example, if btmNavigation is found but divLoadingOverlay is
        // not, the message names divLoadingOverlay and frameContainer is never looked up.
        missingId: {
            id = R.id.btmNavigation;
            BottomNavigationView btmNavigation = ViewBindings.findChildViewById(rootView, id);
            if (btmNavigation == null) {
                break missingId;
            }

            id = R.id.divLoadingOverlay;
            FrameLayout divLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (divLoadingOverlay == null) {
                break missingId;
            }

            id = R.id.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // given to bind fails here with ClassCastException.
            return new ContentMainBinding((RelativeLayout) rootView, btmNavigation,
                    divLoadingOverlay, frameContainer);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
