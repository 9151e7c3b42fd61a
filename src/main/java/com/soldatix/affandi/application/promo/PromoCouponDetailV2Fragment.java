/*
 * Shows one promo coupon's details inside MainV2Activity: name, description, validity period,
 * terms and minimum transaction, all taken from the fragment's arguments. While the screen is open
 * it hides the host's toolbar and bottom navigation. Back controls pop the fragment stack, and the
 * info row opens the branches screen.
 */
package com.soldatix.affandi.application.promo;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.soldatix.affandi.R;
import com.soldatix.affandi.application.MainV2Activity;
import com.soldatix.affandi.helper.Config;

public class PromoCouponDetailV2Fragment extends Fragment {

    private final boolean mDebugMode = false;

    private MainV2Activity mMainActivity;

    public PromoCouponDetailV2Fragment() {

    }

    /**
     * Arguments are an empty, non-null Bundle. On the screen, getString then yields null for each
     * text field and getInt yields 0, which shows the no-minimum text.
     */
    public static PromoCouponDetailV2Fragment newInstance() {
        Bundle args = new Bundle();
        PromoCouponDetailV2Fragment fragment = new PromoCouponDetailV2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast needs MainV2Activity as host; any other activity throws ClassCastException
        // here.
        mMainActivity = (MainV2Activity) getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Locks the host in portrait before the layout is inflated.
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return inflater.inflate(R.layout.fragment_promo_v2_coupon_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mMainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mMainActivity.setBottomNavigationVisibility(false);
        mMainActivity.setToolbarVisibility(false);

        view.findViewById(R.id.ivBack).setOnClickListener(v -> mMainActivity.getSupportFragmentManager().popBackStack());
        view.findViewById(R.id.tvBack).setOnClickListener(v -> mMainActivity.getSupportFragmentManager().popBackStack());

        Bundle args = getArguments();
        if (args != null) {
            ((TextView) view.findViewById(R.id.tvName)).setText(args.getString("name"));
            ((TextView) view.findViewById(R.id.tvDescription)).setText(args.getString("description"));
            ((TextView) view.findViewById(R.id.tvPeriodeStart)).setText(args.getString("start_at"));
            ((TextView) view.findViewById(R.id.tvPeriodeEnd)).setText(args.getString("end_at"));
            ((TextView) view.findViewById(R.id.tvTnC)).setText(args.getString("tnc"));

            TextView tvMinTransaction = view.findViewById(R.id.tvMinTransaction);
            // Only a positive amount is formatted. For example, 150000 becomes "Rp. " plus
            // Config's formatting of 150000, while 0 or a missing key shows the no-minimum text.
            if (args.getInt("min_transaction") > 0) {
                tvMinTransaction.setText("Rp. " + Config.getDecimalFormatter().format(args.getInt("min_transaction")));
            } else {
                tvMinTransaction.setText("Tanpa transaksi minimum");
            }

            ((LinearLayout) view.findViewById(R.id.divInfoDetil)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the branches screen with no extra argument.
                    mMainActivity.goToFragment("BRANCHES", null);
                }
            });

        } else {
            // Without arguments there is nothing to show, so a message is shown and the fragment
            // is popped right away.
            Toast.makeText(getActivity(), "Parameter tidak ada", Toast.LENGTH_SHORT).show();
            mMainActivity.getSupportFragmentManager().popBackStack();
        }

    }

}
