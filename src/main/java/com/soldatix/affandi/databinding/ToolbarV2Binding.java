/*
 * Gives typed access to the toolbar_v2 layout, whose root is a Toolbar. inflate builds the tree,
 * and bind finds thirteen children by id. Four of them, the search card, text box, clear icon and
 * progress bar, use the same ids ToolbarBinding looks up. The rest are login, logged-in,
 * logged-out and search containers plus account, cart, logout and search icons. The root is
 * exposed as the private rootView behind getRoot and again as the public mrToolbar. A missing
 * child stops bind with a NullPointerException naming its id.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.DelayAutoCompleteTextView;

@SuppressWarnings("unchecked")
public final class ToolbarV2Binding implements ViewBinding {
    /**
     * Same object as mrToolbar; getRoot returns it with its Toolbar type.
     */
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final CardView cvSearchToolbar;

    @NonNull
    public final LinearLayout divBtnLogin;

    @NonNull
    public final LinearLayout divLoggedIn;

    @NonNull
    public final LinearLayout divLoggedOut;

    @NonNull
    public final LinearLayout divSearch;

    @NonNull
    public final LinearLayout divSearchBox;

    @NonNull
    public final ImageView ivAccount;

    @NonNull
    public final ImageView ivCart;

    @NonNull
    public final ImageView ivClearToolbar;

    @NonNull
    public final ImageView ivLogout;

    @NonNull
    public final ImageView ivSearch;

    /**
     * The root Toolbar itself, cast in bind, not one of the looked-up children.
     */
    @NonNull
    public final Toolbar mrToolbar;

    @NonNull
    public final ProgressBar pbToolbar;

    @NonNull
    public final DelayAutoCompleteTextView tvSearchToolbar;

    /**
     * Called only from bind, with views already checked non-null. Five parameters are
     * LinearLayouts and five are ImageViews, so the compiler cannot catch two swapped arguments;
     * bind's argument list must keep this exact order.
     */
    private ToolbarV2Binding(@NonNull Toolbar rootView, @NonNull CardView cvSearchToolbar,
            @NonNull LinearLayout divBtnLogin, @NonNull LinearLayout divLoggedIn, @NonNull LinearLayout divLoggedOut,
            @NonNull LinearLayout divSearch, @NonNull LinearLayout divSearchBox, @NonNull ImageView ivAccount,
            @NonNull ImageView ivCart, @NonNull ImageView ivClearToolbar, @NonNull ImageView ivLogout,
            @NonNull ImageView ivSearch, @NonNull Toolbar mrToolbar, @NonNull ProgressBar pbToolbar,
            @NonNull DelayAutoCompleteTextView tvSearchToolbar) {
        this.rootView = rootView;
        this.cvSearchToolbar = cvSearchToolbar;
        this.divBtnLogin = divBtnLogin;
        this.divLoggedIn = divLoggedIn;
        this.divLoggedOut = divLoggedOut;
        this.divSearch = divSearch;
        this.divSearchBox = divSearchBox;
        this.ivAccount = ivAccount;
        this.ivCart = ivCart;
        this.ivClearToolbar = ivClearToolbar;
        this.ivLogout = ivLogout;
        this.ivSearch = ivSearch;
        this.mrToolbar = mrToolbar;
        this.pbToolbar = pbToolbar;
        this.tvSearchToolbar = tvSearchToolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lends layout parameters during inflation. attachToParent true adds the
     * root with addView below and then needs that parent to be non-null.
     */
    @NonNull
    public static ToolbarV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false keeps the return value the Toolbar root, which bind then casts.
        View root = inflater.inflate(R.layout.toolbar_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children one by one in the order below and stops at the first absent, so only
     * that id is reported: a layout lacking both ivCart and ivLogout names ivCart. The root cast
     * sits after the eleventh lookup, ivSearch. A root that is not a Toolbar but has those eleven
     * children fails with ClassCastException before pbToolbar and tvSearchToolbar are checked.
     */
    @NonNull
    public static ToolbarV2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Every failed check breaks to the code after this block with id still set to the failed
        // lookup; a full set returns from inside and never reaches it.
        missingId: {
            id = R.id.cvSearchToolbar;
            CardView cvSearchToolbar = ViewBindings.findChildViewById(rootView, id);
            if (cvSearchToolbar == null) {
                break missingId;
            }

            id = R.id.divBtnLogin;
            LinearLayout divBtnLogin = ViewBindings.findChildViewById(rootView, id);
            if (divBtnLogin == null) {
                break missingId;
            }

            id = R.id.divLoggedIn;
            LinearLayout divLoggedIn = ViewBindings.findChildViewById(rootView, id);
            if (divLoggedIn == null) {
                break missingId;
            }

            id = R.id.divLoggedOut;
            LinearLayout divLoggedOut = ViewBindings.findChildViewById(rootView, id);
            if (divLoggedOut == null) {
                break missingId;
            }

            id = R.id.divSearch;
            LinearLayout divSearch = ViewBindings.findChildViewById(rootView, id);
            if (divSearch == null) {
                break missingId;
            }

            id = R.id.divSearchBox;
            LinearLayout divSearchBox = ViewBindings.findChildViewById(rootView, id);
            if (divSearchBox == null) {
                break missingId;
            }

            id = R.id.ivAccount;
            ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
            if (ivAccount == null) {
                break missingId;
            }

            id = R.id.ivCart;
            ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
            if (ivCart == null) {
                break missingId;
            }

            id = R.id.ivClearToolbar;
            ImageView ivClearToolbar = ViewBindings.findChildViewById(rootView, id);
            if (ivClearToolbar == null) {
                break missingId;
            }

            id = R.id.ivLogout;
            ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
            if (ivLogout == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            // Taken by cast, since the root itself is not searched for by id.
            Toolbar mrToolbar = (Toolbar) rootView;

            id = R.id.pbToolbar;
            ProgressBar pbToolbar = ViewBindings.findChildViewById(rootView, id);
            if (pbToolbar == null) {
                break missingId;
            }

            id = R.id.tvSearchToolbar;
            DelayAutoCompleteTextView tvSearchToolbar = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchToolbar == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, with rootView and mrToolbar passing the
            // same object.
            return new ToolbarV2Binding((Toolbar) rootView, cvSearchToolbar, divBtnLogin, divLoggedIn, divLoggedOut,
                    divSearch, divSearchBox, ivAccount, ivCart, ivClearToolbar, ivLogout, ivSearch, mrToolbar,
                    pbToolbar, tvSearchToolbar);
        }
        // Converts the failed numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
