package com.soldatix.affandi.component.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * An autocomplete field that waits until typing pauses before it asks its adapter's filter for
 * suggestions, so a remote search runs once per pause rather than once per key. While a search
 * runs, the loading indicator shows in place of the clear indicator; the screen using the field
 * handles the clear indicator's clicks itself.
 */
public class DelayAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    private static final int MESSAGE_TEXT_CHANGED = 100;
    private static final int AUTOCOMPLETE_DELAY = 750;

    private ProgressBar mLoadingIndicator;
    private ImageView mClearIndicator;

    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The text may have become too short while waiting; then there is nothing to search.
            if (enoughToFilter()) {
                DelayAutoCompleteTextView.super.performFiltering((CharSequence) msg.obj, msg.arg1);
            } else {
                showLoading(false);
            }
            return true;
        }
    });

    public DelayAutoCompleteTextView(Context context) {
        super(context);
    }

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoadingIndicator(ProgressBar progressBar) {
        mLoadingIndicator = progressBar;
    }

    public void setClearIndicator(ImageView clearIndicator) {
        mClearIndicator = clearIndicator;
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        showLoading(true);
        mHandler.removeMessages(MESSAGE_TEXT_CHANGED);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, keyCode, 0, text), AUTOCOMPLETE_DELAY);
    }

    @Override
    public void onFilterComplete(int count) {
        showLoading(false);
        super.onFilterComplete(count);
    }

    private void showLoading(boolean loading) {
        if (mLoadingIndicator != null) {
            mLoadingIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if (mClearIndicator != null) {
            mClearIndicator.setVisibility(loading ? View.GONE : View.VISIBLE);
        }
    }
}
