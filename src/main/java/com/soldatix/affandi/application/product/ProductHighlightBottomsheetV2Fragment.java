/*
 * Shows a bottom sheet with one product's title, description, price and image, and passes taps on
 * its close and buy areas to a listener supplied by the caller. The constructor stores the values
 * in fields, and onViewCreated binds them to the inflated layout and wires both click handlers.
 * When no listener was given, the sheet dismisses itself before any of that binding runs.
 */
package com.soldatix.affandi.application.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.soldatix.affandi.R;
import com.soldatix.affandi.helper.Config;

/**
 * Bottom sheet showing one highlighted product with close and buy actions; all data and the
 * listener come through the constructor, not a Bundle. A sheet recreated by the system has none
 * of them and closes at once.
 */
public class ProductHighlightBottomsheetV2Fragment extends BottomSheetDialogFragment {

    /**
     * Set only through the constructor; onViewCreated treats null as a sheet with nothing to show,
     * and the click handlers check it again before each call.
     */
    private BottomSheetCustomActionListener mListener;

    private final boolean mDebugMode = false;
    private String mTitle;
    private String mDescription;
    private String mPrice;
    private String mImgPath;

    private TextView tvHighlightedTitle;
    private TextView tvHighlightedDescription;
    private ImageView ivHighlighted;
    private TextView tvHighlightedPrice;

    /**
     * The framework needs this constructor to re-instantiate the fragment; delegating with all
     * nulls leaves mListener null, which is the condition onViewCreated tests.
     */
    public ProductHighlightBottomsheetV2Fragment() {
        this(null, null, null, null, null);
    }

    /**
     * Values live only in fields, so a fragment re-created by the system through the no-argument
     * constructor does not get them.
     */
    public ProductHighlightBottomsheetV2Fragment(String mTitle, String mDescription, String mPrice,
                                                 String mImgPath,
                                                 BottomSheetCustomActionListener mListener) {
        this.mListener = mListener;
        this.mTitle = mTitle;
        this.mDescription = mDescription;
        this.mPrice = mPrice;
        this.mImgPath = mImgPath;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottomsheet_product_highlight, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returning right after dismiss keeps the binding below from running, so the views are
        // never filled from the null fields.
        if (mListener == null) {
            dismiss();
            return;
        }

        tvHighlightedTitle = view.findViewById(R.id.tvHighlightedTitle);
        // String concatenation turns a null title into the literal text "null" rather than
        // throwing, and the same holds for the description and price below.
        tvHighlightedTitle.setText("" + mTitle);

        tvHighlightedDescription = view.findViewById(R.id.tvHighlightedDescription);
        tvHighlightedDescription.setText("" + mDescription);

        ivHighlighted = view.findViewById(R.id.ivHighlighted);
        // Glide is tied to the host activity's lifecycle, so a load still pending when the
        // activity is destroyed is dropped; the stored path is passed through
        // Config.resolveImageUrl before loading.
        Glide.with(requireActivity())
                .load(
                        Config.resolveImageUrl(mImgPath))
                .into(ivHighlighted);

        tvHighlightedPrice = view.findViewById(R.id.tvHighlightedPrice);
        tvHighlightedPrice.setText("" + mPrice);


        FrameLayout frameLayout = view.findViewById(R.id.divHighlightedClose);
        // This handler only notifies the listener and does not dismiss the sheet itself, so
        // whether the sheet closes depends on what onClose does.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClose();
                }
            }
        });

        LinearLayout linearLayout = view.findViewById(R.id.divHighlightedBuy);
        // The buy tap is forwarded the same way: any navigation or purchase step happens in the
        // listener, and the sheet stays open unless the listener closes it.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickBuyNow();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Implemented by whoever creates the sheet; both callbacks run on the main thread, because
     * they are called from view click handlers.
     */
    public interface BottomSheetCustomActionListener {
        void onClose();
        void onClickBuyNow();
    }

}
