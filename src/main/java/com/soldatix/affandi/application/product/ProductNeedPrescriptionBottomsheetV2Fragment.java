package com.soldatix.affandi.application.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.soldatix.affandi.databinding.BottomsheetNeedPrescriptionBinding;

/**
 * Bottom sheet shown for a prescription product: the user picks one of the three consultation
 * types; the sheet closes and hands the choice to the listener given through the constructor.
 * A sheet recreated by the system has no listener and only closes.
 */
public class ProductNeedPrescriptionBottomsheetV2Fragment extends BottomSheetDialogFragment {

    /**
     * Exactly one of these is called per tap, after the sheet has been told to dismiss.
     */
    public interface Listener {
        void onVideoConsultationSelected();
        void onPhotoConsultationSelected();
        void onChatConsultationSelected();
    }

    private final Listener mListener;

    /**
     * The system recreates the fragment through this public no-argument constructor, so a
     * recreated sheet has a null listener.
     */
    public ProductNeedPrescriptionBottomsheetV2Fragment() {
        this(null);
    }

    public ProductNeedPrescriptionBottomsheetV2Fragment(Listener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BottomsheetNeedPrescriptionBinding binding = BottomsheetNeedPrescriptionBinding.inflate(inflater, container, false);
        // The overlay stays hidden because the sheet starts no loading of its own.
        binding.loadingOverlay.setVisibility(View.GONE);
        binding.divVideoConsult.setOnClickListener(v -> {
            // The sheet is dismissed before the listener runs, so the next screen opens with the
            // sheet already closing. The null check covers a recreated sheet.
            dismiss();
            if (mListener != null) mListener.onVideoConsultationSelected();
        });
        binding.divPhotoConsult.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onPhotoConsultationSelected();
        });
        binding.divChatConsult.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onChatConsultationSelected();
        });
        return binding.getRoot();
    }
}
