/*
 * Shows the menu list of a MainV2Activity screen as a RecyclerView built from three parallel
 * arrays, and routes taps through the host activity. The host is captured in onCreate and then
 * used to lock portrait orientation, set toolbar and bottom navigation visibility, and switch
 * fragments. Tapping the PROFILE row while mUser from the base class is null opens a reminder
 * dialog instead, from which LoginV2Activity can be started.
 */
package com.soldatix.affandi.application;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.adapter.MoreMenuV2Adapter;
import com.soldatix.affandi.helper.LoginAwareFragment;

public class MoreV2Fragment extends LoginAwareFragment {

    private Context mLocalContext;
    private AlertDialog.Builder mReminderDialog;
    private AlertDialog mShowReminderDialog;

    private RecyclerView rvMoreList;
    private MoreMenuV2Adapter mAdapter;
    private MainV2Activity mMainActivity;

    /**
     * The three arrays describe the same eight rows in the same order and go to the adapter
     * together, so adding or removing an entry means changing all three at the same index.
     */
    private final String mListText[] = {"Akun", "Cabang", "Tentang Griya Ayu", "Tim Dokter", "Testimonial", "F.A.Q", "S&K", "Hubungi Kami"};
    private final int mListIcon[] = {R.drawable.ic_more_akun, R.drawable.ic_more_cabang, R.drawable.ic_more_tentang, R.drawable.ic_more_tim_dokter, R.drawable.ic_more_testimonial, R.drawable.ic_more_faq, R.drawable.ic_more_sk, R.drawable.ic_more_contact};
    private final String mListFragment[] = {"PROFILE", "BRANCHES", "ABOUT", "TIM_DOKTER", "TESTIMONIAL", "FAQ", "TERMS_CONDITIONS", "CONTACT_US"};

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the inherited flag is already false while the base class's
        // onCreate runs.
        mFlagForceLogout = false;
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is not MainV2Activity. Every later call
        // to the host goes through this field.
        mMainActivity = (MainV2Activity) getActivity();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mLocalContext = context;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Portrait is requested again each time the view is created, not once per activity.
        mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMainActivity.setToolbarVisibility(false);
        mMainActivity.setBottomNavigationVisibility(true);
        TextView tvAppVersion = view.findViewById(R.id.tvAppVersion);
        tvAppVersion.setText("Version 2.4.2 ");

        mAdapter = new MoreMenuV2Adapter(mLocalContext, mListIcon, mListText, mListFragment, new MoreMenuV2Adapter.Listener() {
            @Override
            public void onClick(String fragmentName, int position) {
                // ORDER_HISTORY is not among the names in mListFragment, so from this list only
                // the PROFILE row is gated on login.
                if(
                        (fragmentName.equalsIgnoreCase("ORDER_HISTORY") || fragmentName.equalsIgnoreCase("PROFILE")) &&
                        (mUser == null)
                ) {
                    showLoginReminderDialog();
                } else {
                    // Both bars are hidden for the destination and flagged to reappear when the
                    // user goes back.
                    mMainActivity.setToolbarVisibility(false);
                    mMainActivity.setBottomNavigationVisibility(false);
                    mMainActivity.setBottomNavigationVisibilityOnBack(true);
                    mMainActivity.setToolbarVisibilityOnBack(true);
                    mMainActivity.goToFragment(fragmentName, null);
                }
            }
        });
        rvMoreList = view.findViewById(R.id.rvMoreList);
        rvMoreList.setNestedScrollingEnabled(false);
        rvMoreList.setHasFixedSize(false);
        rvMoreList.setLayoutManager(new LinearLayoutManager(mLocalContext));
        rvMoreList.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the same bar state as onViewCreated whenever this fragment resumes, for example
        // after returning from a destination that hid both bars.
        mMainActivity.setToolbarVisibility(false);
        mMainActivity.setBottomNavigationVisibility(true);
    }

    /**
     * A new builder and dialog are created on every call. mShowReminderDialog is assigned by
     * show() before either click handler can run, so both handlers dismiss the dialog currently on
     * screen.
     */
    private void showLoginReminderDialog() {
        LayoutInflater inflater = LayoutInflater.from(mLocalContext);
        final View dialogView = inflater.inflate(R.layout.dialog_reminder_login, null);
        mReminderDialog = new AlertDialog.Builder(mLocalContext);

        LinearLayout divClose = dialogView.findViewById(R.id.divClose);
        divClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowReminderDialog.dismiss();
            }
        });

        TextView tvInfo = dialogView.findViewById(R.id.tvInfo);
        // Html.fromHtml renders the LOGIN word in bold inside the message.
        tvInfo.setText(Html.fromHtml("Silahkan <b>LOGIN</b> dahulu untuk mengakses fitur ini."));

        LinearLayout divLogin = dialogView.findViewById(R.id.divLogin);
        divLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then LoginV2Activity starts on top; this fragment
                // stays in place underneath.
                mShowReminderDialog.dismiss();
                Intent intent = new Intent(mLocalContext, LoginV2Activity.class);
                startActivity(intent);
            }
        });

        mReminderDialog.setView(dialogView);
        mShowReminderDialog = mReminderDialog.show();
    }
}
