/*
 * Binds the seven child views of the fragment_tada_v2 layout, among them a WebView and a
 * CircleImageView, to final fields on one object. inflate creates the layout and passes it to
 * bind, or a caller binds an existing view directly. bind checks each view in turn and throws at
 * the first missing id, so any instance it returns holds all seven.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomTextViewBold;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentTadaV2Binding implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the passed root to that class; any other root type
     * throws ClassCastException after the lookups.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout divCart;

    @NonNull
    public final CardView divHeader;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCart;

    @NonNull
    public final CircleImageView ivDotNotifikasi;

    @NonNull
    public final CustomTextViewBold tvBack;

    /**
     * The field name drops the underscore of the layout id; bind looks it up under
     * R.id.webview_tada.
     */
    @NonNull
    public final WebView webviewTada;

    private FragmentTadaV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout divCart,
            @NonNull CardView divHeader, @NonNull ImageView ivBack, @NonNull ImageView ivCart,
            @NonNull CircleImageView ivDotNotifikasi, @NonNull CustomTextViewBold tvBack,
            @NonNull WebView webviewTada) {
        this.rootView = rootView;
        this.divCart = divCart;
        this.divHeader = divHeader;
        this.ivBack = ivBack;
        this.ivCart = ivCart;
        this.ivDotNotifikasi = ivDotNotifikasi;
        this.tvBack = tvBack;
        this.webviewTada = webviewTada;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTadaV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTadaV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the layout itself; attaching is done
        // below only when asked, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tada_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTadaV2Binding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // A failed lookup leaves this block with id set to the missing view, and the code after
        // the block reports it; a full pass returns from inside.
        missingId: {
            id = R.id.divCart;
            LinearLayout divCart = ViewBindings.findChildViewById(rootView, id);
            if (divCart == null) {
                break missingId;
            }

            id = R.id.divHeader;
            CardView divHeader = ViewBindings.findChildViewById(rootView, id);
            if (divHeader == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCart;
            ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
            if (ivCart == null) {
                break missingId;
            }

            id = R.id.ivDotNotifikasi;
            CircleImageView ivDotNotifikasi = ViewBindings.findChildViewById(rootView, id);
            if (ivDotNotifikasi == null) {
                break missingId;
            }

            id = R.id.tvBack;
            CustomTextViewBold tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.webview_tada;
            WebView webviewTada = ViewBindings.findChildViewById(rootView, id);
            if (webviewTada == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast here is where a
            // non-LinearLayout root fails.
            return new FragmentTadaV2Binding((LinearLayout) rootView, divCart, divHeader, ivBack,
                    ivCart, ivDotNotifikasi, tvBack, webviewTada);
        }
        // Converts the failing id into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
