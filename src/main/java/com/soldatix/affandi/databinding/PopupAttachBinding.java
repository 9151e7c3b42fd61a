/*
 * Gives typed access to the popup_attach layout. inflate builds the tree, and bind finds three
 * LinearLayout children by id and returns them with the root in an instance whose final fields are
 * fixed at construction. The root LinearLayout appears twice, as the private rootView behind
 * getRoot and as the public field root. A missing child makes bind throw a NullPointerException
 * carrying that id's resource name.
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
public final class PopupAttachBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnCamera;

    @NonNull
    public final LinearLayout btnFile;

    @NonNull
    public final LinearLayout btnGallery;

    /**
     * The layout root itself, cast in bind, not a child found by id; it is the same object as
     * rootView.
     */
    @NonNull
    public final LinearLayout root;

    private PopupAttachBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnCamera,
            @NonNull LinearLayout btnFile, @NonNull LinearLayout btnGallery, @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.btnCamera = btnCamera;
        this.btnFile = btnFile;
        this.btnGallery = btnGallery;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupAttachBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupAttachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters here; the addView below does any attaching and
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.popup_attach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupAttachBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // The lookups run btnCamera, btnFile, btnGallery, and the first one absent breaks out with
        // id still set to it. A popup lacking both btnFile and btnGallery therefore names btnFile.
        missingId: {
            id = R.id.btnCamera;
            LinearLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }

            id = R.id.btnFile;
            LinearLayout btnFile = ViewBindings.findChildViewById(rootView, id);
            if (btnFile == null) {
                break missingId;
            }

            id = R.id.btnGallery;
            LinearLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
            if (btnGallery == null) {
                break missingId;
            }

            // Cast only after all three lookups succeed, so a root of the wrong type fails here
            // with ClassCastException.
            LinearLayout root = (LinearLayout) rootView;

            return new PopupAttachBinding((LinearLayout) rootView, btnCamera, btnFile, btnGallery, root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
