/*
 * Binds the dialog_choose_consultation layout's LinearLayout root and its four LinearLayout
 * children for chat, close, photo and video. The inflate overloads create the views and pass the
 * root to bind, which checks divChatConsult, divClose, divPhotoConsult and divVideoConsult in that
 * order. Only a root where all four ids resolve yields an instance. Otherwise bind throws a
 * NullPointerException with the resource name of the first missing id, and the remaining ids are
 * not searched.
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

public final class DialogChooseConsultationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout divChatConsult;

    @NonNull
    public final LinearLayout divClose;

    @NonNull
    public final LinearLayout divPhotoConsult;

    @NonNull
    public final LinearLayout divVideoConsult;

    private DialogChooseConsultationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout divChatConsult, @NonNull LinearLayout divClose,
            @NonNull LinearLayout divPhotoConsult, @NonNull LinearLayout divVideoConsult) {
        this.rootView = rootView;
        this.divChatConsult = divChatConsult;
        this.divClose = divClose;
        this.divPhotoConsult = divPhotoConsult;
        this.divVideoConsult = divVideoConsult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseConsultationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseConsultationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned value as the layout root rather
        // than parent, which bind needs. Attaching happens only through the addView below.
        View root = inflater.inflate(R.layout.dialog_choose_consultation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseConsultationBinding bind(@NonNull View rootView) {
        int id;
        // The checking order decides which id is reported when several are missing. With divClose
        // and divVideoConsult both absent, divClose is named.
        missingId: {
            id = R.id.divChatConsult;
            LinearLayout divChatConsult = ViewBindings.findChildViewById(rootView, id);
            if (divChatConsult == null) {
                break missingId;
            }

            id = R.id.divClose;
            LinearLayout divClose = ViewBindings.findChildViewById(rootView, id);
            if (divClose == null) {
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

            // This cast requires the root to be a LinearLayout, matching the type getRoot
            // declares; any other root throws ClassCastException.
            return new DialogChooseConsultationBinding((LinearLayout) rootView, divChatConsult,
                    divClose, divPhotoConsult, divVideoConsult);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
