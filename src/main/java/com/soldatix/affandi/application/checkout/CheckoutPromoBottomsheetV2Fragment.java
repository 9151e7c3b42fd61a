package com.soldatix.affandi.application.checkout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.soldatix.affandi.R;

/**
 * Bottom sheet for entering a promo code; it only collects input and hands it to the listener,
 * which must be set through newInstance before the sheet is shown. A sheet recreated by the system
 * has no listener and closes at once.
 */
public class CheckoutPromoBottomsheetV2Fragment extends BottomSheetDialogFragment {
    private Context mLocalContext;
    private CheckoutPromoBottomsheetV2Fragment.Listener mListener;

    // view
    private EditText etPromo;
    private LinearLayout divBtnSubmitPromo;
    private TextView tvLihatSemua;

    /**
     * The listener is kept by this instance only; it is not kept in arguments and is not restored
     * by the fragment itself.
     */
    public static CheckoutPromoBottomsheetV2Fragment newInstance(CheckoutPromoBottomsheetV2Fragment.Listener listener) {
        CheckoutPromoBottomsheetV2Fragment fragment = new CheckoutPromoBottomsheetV2Fragment();
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_checkout_v2_promo_bottomsheet, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the toasts in validasiPromo.
        this.mLocalContext = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mListener == null) {
            dismiss();
            return;
        }

        etPromo = view.findViewById(R.id.etPromo);

        divBtnSubmitPromo = view.findViewById(R.id.divBtnSubmitPromo);
        divBtnSubmitPromo.setOnClickListener(this::validasiPromo);

        tvLihatSemua = view.findViewById(R.id.tvLihatSemua);
        tvLihatSemua.setOnClickListener(v -> {
            mListener.onLihatSemuaClicked();
        });
    }

    /**
     * An empty field shows a toast and refocuses the input without calling the listener.
     * Whitespace-only text passes this check and reaches the listener as an empty string after
     * trim.
     */
    private void validasiPromo(View view) {
        if (etPromo.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(mLocalContext, "Masukkan kode promo", Toast.LENGTH_SHORT).show();
            etPromo.requestFocus();
            return;
        }

        // The code is trimmed and upper-cased before submission, so " abc12 " arrives as "ABC12".
        mListener.onPromoSubmitted(etPromo.getText().toString().trim().toUpperCase());
    }

    public interface Listener{
        void onPromoSubmitted(final String promoCode);
        void onLihatSemuaClicked();
    }
}
