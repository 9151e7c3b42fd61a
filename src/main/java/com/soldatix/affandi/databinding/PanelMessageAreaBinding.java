/*
 * Gives typed access to the views of the panel_message_area layout. Either inflate overload builds
 * the view tree and passes its root to bind. bind finds each required child by id and hands them
 * all to the private constructor, so an instance exists only after every lookup has succeeded. The
 * root ConstraintLayout is held twice, as the private rootView behind getRoot and as the public
 * divTypingLayout. All fields are final, and nothing here changes them after construction.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomEditTextRegular;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewLight;

@SuppressWarnings("unchecked")
public final class PanelMessageAreaBinding implements ViewBinding {
    /**
     * The same object as divTypingLayout; getRoot returns it with its ConstraintLayout type, so
     * callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSend;

    @NonNull
    public final ConstraintLayout divTypingLayout;

    @NonNull
    public final CustomEditTextRegular etChatBox;

    @NonNull
    public final RelativeLayout filePreview;

    @NonNull
    public final ImageView ivAttach;

    @NonNull
    public final ImageView ivImageFile;

    @NonNull
    public final ImageView ivRemoveFile;

    @NonNull
    public final ImageView ivSend;

    @NonNull
    public final LinearLayout layoutChatbox;

    @NonNull
    public final ProgressBar pbSend;

    @NonNull
    public final CustomTextViewBold tvFileName;

    @NonNull
    public final CustomTextViewLight tvFileSize;

    /**
     * Private, so bind is the only caller and its null checks are the only checks; nothing is
     * checked here. The argument order must match bind's call, because several parameters share
     * the ImageView type and a swap would still compile.
     */
    private PanelMessageAreaBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSend,
            @NonNull ConstraintLayout divTypingLayout, @NonNull CustomEditTextRegular etChatBox,
            @NonNull RelativeLayout filePreview, @NonNull ImageView ivAttach, @NonNull ImageView ivImageFile,
            @NonNull ImageView ivRemoveFile, @NonNull ImageView ivSend, @NonNull LinearLayout layoutChatbox,
            @NonNull ProgressBar pbSend, @NonNull CustomTextViewBold tvFileName,
            @NonNull CustomTextViewLight tvFileSize) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.divTypingLayout = divTypingLayout;
        this.etChatBox = etChatBox;
        this.filePreview = filePreview;
        this.ivAttach = ivAttach;
        this.ivImageFile = ivImageFile;
        this.ivRemoveFile = ivRemoveFile;
        this.ivSend = ivSend;
        this.layoutChatbox = layoutChatbox;
        this.pbSend = pbSend;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout parameters from a container and comes back
     * detached.
     */
    @NonNull
    public static PanelMessageAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent only lends its layout parameters during inflation; adding the root to it
     * happens separately below. attachToParent true with a null parent fails at parent.addView
     * with a NullPointerException.
     */
    @NonNull
    public static PanelMessageAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false makes this call return the layout's own root rather than the
        // parent, and that root is what bind must receive.
        View root = inflater.inflate(R.layout.panel_message_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order, btnSend first and tvFileSize last, and stops at the
     * first one absent. Only that id is named even when several are missing: a root lacking both
     * ivSend and pbSend reports ivSend. The root is cast to ConstraintLayout right after the first
     * lookup, so a root of another type that has btnSend throws ClassCastException instead.
     */
    @NonNull
    public static PanelMessageAreaBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Each failed check breaks out of this labeled block to the error code after it; a
        // complete set never reaches that code, because the block ends by returning.
        missingId: {
            id = R.id.btnSend;
            AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            // This is the root itself, not a child, so it is taken by cast rather than by id.
            ConstraintLayout divTypingLayout = (ConstraintLayout) rootView;

            id = R.id.etChatBox;
            CustomEditTextRegular etChatBox = ViewBindings.findChildViewById(rootView, id);
            if (etChatBox == null) {
                break missingId;
            }

            id = R.id.filePreview;
            RelativeLayout filePreview = ViewBindings.findChildViewById(rootView, id);
            if (filePreview == null) {
                break missingId;
            }

            id = R.id.ivAttach;
            ImageView ivAttach = ViewBindings.findChildViewById(rootView, id);
            if (ivAttach == null) {
                break missingId;
            }

            id = R.id.ivImageFile;
            ImageView ivImageFile = ViewBindings.findChildViewById(rootView, id);
            if (ivImageFile == null) {
                break missingId;
            }

            id = R.id.ivRemoveFile;
            ImageView ivRemoveFile = ViewBindings.findChildViewById(rootView, id);
            if (ivRemoveFile == null) {
                break missingId;
            }

            id = R.id.ivSend;
            ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
            if (ivSend == null) {
                break missingId;
            }

            id = R.id.layout_chatbox;
            LinearLayout layoutChatbox = ViewBindings.findChildViewById(rootView, id);
            if (layoutChatbox == null) {
                break missingId;
            }

            id = R.id.pbSend;
            ProgressBar pbSend = ViewBindings.findChildViewById(rootView, id);
            if (pbSend == null) {
                break missingId;
            }

            id = R.id.tvFileName;
            CustomTextViewBold tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tvFileSize;
            CustomTextViewLight tvFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSize == null) {
                break missingId;
            }

            return new PanelMessageAreaBinding((ConstraintLayout) rootView, btnSend, divTypingLayout, etChatBox,
                    filePreview, ivAttach, ivImageFile, ivRemoveFile, ivSend, layoutChatbox, pbSend, tvFileName,
                    tvFileSize);
        }
        // id still holds the lookup that failed, so its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
