/*
 * Binds the activity_login layout to sixteen required child views, from containers such as Header
 * and divFooter to edit texts, buttons and text views, and exposes each through a public final
 * field. The inflate overloads build the tree from the layout and pass the root to bind; callers
 * with an existing tree call bind directly. bind resolves every id in turn and either returns a
 * binding in which no field is null or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomEditTextSemiBold;
import com.soldatix.affandi.component.ui.CustomTextViewBold;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;
import com.soldatix.affandi.component.ui.CustomTextViewSemiBold;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Keeps the capitalized spelling of its id, Header, unlike the other fields.
     */
    @NonNull
    public final LinearLayout Header;

    @NonNull
    public final Button btnForgotPassword;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnLoginGoogle;

    @NonNull
    public final LinearLayout divFooter;

    @NonNull
    public final FrameLayout divLoadingOverlay;

    @NonNull
    public final LinearLayout divLoginButtons;

    @NonNull
    public final LinearLayout divPassword;

    @NonNull
    public final CustomEditTextSemiBold etEmail;

    @NonNull
    public final CustomEditTextSemiBold etPassword;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final CustomTextViewSemiBold tvDaftar;

    @NonNull
    public final CustomTextViewRegular tvForgotPassword;

    @NonNull
    public final CustomTextViewBold tvHeaderCaption;

    @NonNull
    public final CustomTextViewRegular tvHeaderDescription;

    @NonNull
    public final CustomTextViewRegular tvShowPassword;

    /**
     * Stores the sixteen references unchecked; bind, its only caller, has already verified each
     * one is non-null.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout Header,
            @NonNull Button btnForgotPassword, @NonNull Button btnLogin,
            @NonNull Button btnLoginGoogle, @NonNull LinearLayout divFooter,
            @NonNull FrameLayout divLoadingOverlay, @NonNull LinearLayout divLoginButtons,
            @NonNull LinearLayout divPassword, @NonNull CustomEditTextSemiBold etEmail,
            @NonNull CustomEditTextSemiBold etPassword, @NonNull ImageView ivClose,
            @NonNull CustomTextViewSemiBold tvDaftar,
            @NonNull CustomTextViewRegular tvForgotPassword,
            @NonNull CustomTextViewBold tvHeaderCaption,
            @NonNull CustomTextViewRegular tvHeaderDescription,
            @NonNull CustomTextViewRegular tvShowPassword) {
        this.rootView = rootView;
        this.Header = Header;
        this.btnForgotPassword = btnForgotPassword;
        this.btnLogin = btnLogin;
        this.btnLoginGoogle = btnLoginGoogle;
        this.divFooter = divFooter;
        this.divLoadingOverlay = divLoadingOverlay;
        this.divLoginButtons = divLoginButtons;
        this.divPassword = divPassword;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.ivClose = ivClose;
        this.tvDaftar = tvDaftar;
        this.tvForgotPassword = tvForgotPassword;
        this.tvHeaderCaption = tvHeaderCaption;
        this.tvHeaderDescription = tvHeaderDescription;
        this.tvShowPassword = tvShowPassword;
    }

    /**
     * Returns the root given to bind, already typed as RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating with no parent and no attachment, leaving the root without container
     * layout parameters.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent only if attachToParent is set, in
     * which case parent must be non-null. The lookups in bind happen after the addView, so a
     * missing view throws with the root already added.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks sixteen ids in a fixed order, Header through tvShowPassword, and builds the binding
     * only if every one resolves. If, for example, etEmail and tvDaftar are both absent, the
     * exception names etEmail because it is looked up earlier.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it identifies the one that failed.
        int id;
        // A break out of this labeled block skips the return and leads to the exception; the block
        // has no other normal exit.
        missingId: {
            id = R.id.Header;
            // findChildViewById returns null when no descendant of rootView has the id; a view of
            // a different class under the id fails with ClassCastException on assignment.
            LinearLayout Header = ViewBindings.findChildViewById(rootView, id);
            if (Header == null) {
                break missingId;
            }

            id = R.id.btnForgotPassword;
            Button btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnForgotPassword == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnLoginGoogle;
            Button btnLoginGoogle = ViewBindings.findChildViewById(rootView, id);
            if (btnLoginGoogle == null) {
                break missingId;
            }

            id = R.id.divFooter;
            LinearLayout divFooter = ViewBindings.findChildViewById(rootView, id);
            if (divFooter == null) {
                break missingId;
            }

            id = R.id.divLoadingOverlay;
            FrameLayout divLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (divLoadingOverlay == null) {
                break missingId;
            }

            id = R.id.divLoginButtons;
            LinearLayout divLoginButtons = ViewBindings.findChildViewById(rootView, id);
            if (divLoginButtons == null) {
                break missingId;
            }

            id = R.id.divPassword;
            LinearLayout divPassword = ViewBindings.findChildViewById(rootView, id);
            if (divPassword == null) {
                break missingId;
            }

            id = R.id.etEmail;
            CustomEditTextSemiBold etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etPassword;
            CustomEditTextSemiBold etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvDaftar;
            CustomTextViewSemiBold tvDaftar = ViewBindings.findChildViewById(rootView, id);
            if (tvDaftar == null) {
                break missingId;
            }

            id = R.id.tvForgotPassword;
            CustomTextViewRegular tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvForgotPassword == null) {
                break missingId;
            }

            id = R.id.tvHeaderCaption;
            CustomTextViewBold tvHeaderCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderCaption == null) {
                break missingId;
            }

            id = R.id.tvHeaderDescription;
            CustomTextViewRegular tvHeaderDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderDescription == null) {
                break missingId;
            }

            id = R.id.tvShowPassword;
            CustomTextViewRegular tvShowPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvShowPassword == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout, or this cast throws ClassCastException
            // even though all children were found.
            return new ActivityLoginBinding((RelativeLayout) rootView, Header, btnForgotPassword,
                    btnLogin, btnLoginGoogle, divFooter, divLoadingOverlay, divLoginButtons,
                    divPassword, etEmail, etPassword, ivClose, tvDaftar, tvForgotPassword,
                    tvHeaderCaption, tvHeaderDescription, tvShowPassword);
        }
        // Turns the numeric id into its resource name, ending in id/ and the entry name, so the
        // message identifies the view by name instead of by number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never gets a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
