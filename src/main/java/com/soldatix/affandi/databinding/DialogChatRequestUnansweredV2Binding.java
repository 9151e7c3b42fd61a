/*
 * Exposes the retry, photo-consult and video-consult LinearLayouts of the
 * dialog_chat_request_unanswered_v2 layout as final fields, under a LinearLayout root. inflate
 * produces the view tree, and bind resolves the three ids one after another. bind returns a
 * binding only when none of the lookups is null. The fields are set once in the private
 * constructor and never reassigned.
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

public final class DialogChatRequestUnansweredV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout divBtnRetry;

    @NonNull
    public final LinearLayout divPhotoConsult;

    @NonNull
    public final LinearLayout divVideoConsult;

    private DialogChatRequestUnansweredV2Binding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout divBtnRetry, @NonNull LinearLayout divPhotoConsult,
            @NonNull LinearLayout divVideoConsult) {
        this.rootView = rootView;
        this.divBtnRetry = divBtnRetry;
        this.divPhotoConsult = divPhotoConsult;
        this.divVideoConsult = divVideoConsult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChatRequestUnansweredV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attaching off, so the returned root is detached and its
        // layout attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChatRequestUnansweredV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_chat_request_unanswered_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChatRequestUnansweredV2Binding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup so that, on the first null result, the break
        // carries that id to the error path. For example, with divBtnRetry and divPhotoConsult
        // found but divVideoConsult missing, the exception names divVideoConsult.
        missingId: {
            id = R.id.divBtnRetry;
            LinearLayout divBtnRetry = ViewBindings.findChildViewById(rootView, id);
            if (divBtnRetry == null) {
                break missingId;
            }

            id = R.id.divPhotoConsult;
            LinearLayout divPhotoConsult = ViewBindings.findChildViewById(rootView, id);
            if (divPhotoConsult == null) {
                break missingId;
            }

            id = R.id.divVideoConsult;
            LinearLayout divVideoConsult = ViewBindings.findChildViewById(rootView, id);
            if (divVideoConsult == null) {
                break missingId;
            }

            return new DialogChatRequestUnansweredV2Binding((LinearLayout) rootView, divBtnRetry,
                    divPhotoConsult, divVideoConsult);
        }
        // Reached only when a lookup breaks out of the block; the resource name is read from the
        // root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
