package com.soldatix.affandi.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.soldatix.affandi.R;
import com.soldatix.affandi.databinding.DialogConfirmationBinding;

/**
 * Confirmation dialog with a title, a message and two actions. A button dismisses the dialog and
 * then reports its action; closing it any other way (close button, back, outside) reports onClose.
 */
public class CustomDialog {

    /**
     * Each showing of the dialog reports at most one of these callbacks: a button's action or
     * onClose.
     */
    public interface ActionListener {
        void onPositiveAction();

        void onNegativeAction();

        void onClose();
    }

    private final Context mContext;
    private final String mMessage;
    private final String mTitle;
    private final String mPositiveLabel;
    private final String mNegativeLabel;
    private final ActionListener mListener;

    public CustomDialog(Context context, String message, String title, String positiveLabel, String negativeLabel, ActionListener listener) {
        mContext = context;
        mMessage = message;
        mTitle = title;
        mPositiveLabel = positiveLabel;
        mNegativeLabel = negativeLabel;
        mListener = listener;
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.CustomAlertDialog);
        DialogConfirmationBinding binding = DialogConfirmationBinding.inflate(LayoutInflater.from(mContext));
        dialog.setContentView(binding.getRoot());

        binding.tvJudul.setText(mTitle);
        binding.tvKonten.setText(mMessage);
        binding.tvPositiveAction.setText(mPositiveLabel);
        binding.tvNegativeAction.setText(mNegativeLabel);
        // Only the actions state of the layout is used here, so the loading indicator is hidden
        // and the action row is shown.
        binding.pbLoading.setVisibility(View.GONE);
        binding.divActions.setVisibility(View.VISIBLE);

        binding.divPositiveAction.setOnClickListener(v -> {
            // The dialog is closed before the listener runs. dismiss() does not reach the cancel
            // listener, so no onClose follows.
            dialog.dismiss();
            // The listener may be null; the buttons then only close the dialog.
            if (mListener != null) {
                mListener.onPositiveAction();
            }
        });
        binding.divNegativeAction.setOnClickListener(v -> {
            dialog.dismiss();
            if (mListener != null) {
                mListener.onNegativeAction();
            }
        });
        // The close button goes through cancel(), not dismiss(), so it reports onClose just like
        // back and outside taps.
        binding.divCancel.setOnClickListener(v -> dialog.cancel());
        // Only cancel() reaches this listener, dismiss() after a button does not
        dialog.setOnCancelListener(d -> {
            if (mListener != null) {
                mListener.onClose();
            }
        });

        // Back and outside touches cancel the dialog, which reports onClose.
        dialog.setCancelable(true);
        dialog.show();
    }
}
