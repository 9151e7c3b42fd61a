package com.soldatix.affandi.helper.image_zoom;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.soldatix.affandi.databinding.ActivityImageZoomBinding;
import com.soldatix.affandi.helper.Config;
import com.squareup.picasso.Picasso;

/**
 * Tapping a photo opens it full screen with pinch zoom and its caption. The thumbnail's picture
 * shows at once and the full image replaces it when loaded; back closes the view.
 */
public class ImageZoomListener implements View.OnClickListener {

    private final Activity mActivity;
    private final ImageView mImageView;
    private final String mImageUrl;
    private final String mTitle;

    public ImageZoomListener(Activity activity, ImageView imageView, String imageUrl, String title) {
        mActivity = activity;
        mImageView = imageView;
        mImageUrl = imageUrl;
        mTitle = title;
    }

    @Override
    public void onClick(View view) {
        // A finishing activity can no longer host a dialog window, so showing one would fail.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ActivityImageZoomBinding binding = ActivityImageZoomBinding.inflate(LayoutInflater.from(mActivity));
        dialog.setContentView(binding.getRoot());
        binding.info.setText(mTitle);

        Drawable thumbnail = mImageView != null ? mImageView.getDrawable() : null;
        // A drawable without a constant state cannot be copied. The zoom view then stays empty
        // until the full image loads.
        if (thumbnail != null && thumbnail.getConstantState() != null) {
            // A copy, so the thumbnail keeps its own bounds
            binding.gridItemImage.setImageDrawable(thumbnail.getConstantState().newDrawable());
        }
        String url = Config.resolveImageUrl(mImageUrl);
        // With no resolved URL only the thumbnail copy shows.
        if (url != null) {
            // noPlaceholder keeps the thumbnail copy visible while loading. Otherwise Picasso
            // would clear the view first.
            Picasso.with(mActivity).load(url).noPlaceholder().into(binding.gridItemImage);
        }
        dialog.show();
    }
}
