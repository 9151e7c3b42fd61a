/*
 * Wraps the view tree of the activity_daftar layout in an object whose public final fields point
 * straight at its eighteen required child views. Callers either inflate the layout through one of
 * the two inflate overloads or hand an already inflated root to bind. Both routes end in bind,
 * which looks up each child by id in a fixed order and builds the object only when every lookup
 * succeeds. The first absent view aborts binding with a NullPointerException naming that id, so a
 * returned binding never holds a null field.
 */
package com.soldatix.affandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldatix.affandi.R;
import com.soldatix.affandi.component.ui.CustomEditTextRegular;
import com.soldatix.affandi.component.ui.CustomTextViewRegular;

public final class ActivityDaftarBinding implements ViewBinding {
    /**
     * The root passed to bind, kept as a RelativeLayout because bind casts it; getRoot hands back
     * this same object on every call.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is final and assigned once in the private constructor, and bind passes in
     * only references it has already checked against null, so reading a field needs no null check.
     */
    @NonNull
    public final Button btnDaftar;

    @NonNull
    public final Button btnJenkelLaki;

    @NonNull
    public final Button btnJenkelWant;

    @NonNull
    public final Button btnPasienBaru;

    @NonNull
    public final Button btnPasienLama;

    @NonNull
    public final CheckBox cbForgotMR;

    @NonNull
    public final FrameLayout divLoadingOverlay;

    @NonNull
    public final LinearLayout divMR;

    @NonNull
    public final CustomEditTextRegular etEmail;

    @NonNull
    public final CustomEditTextRegular etMR;

    @NonNull
    public final CustomEditTextRegular etNamaLengkap;

    @NonNull
    public final CustomEditTextRegular etPassword;

    @NonNull
    public final CustomEditTextRegular etPonsel;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ProgressBar pbRegister;

    @NonNull
    public final CustomTextViewRegular tvLogin;

    @NonNull
    public final CustomTextViewRegular tvShowPassword;

    @NonNull
    public final CustomTextViewRegular tvTanggalLahir;

    /**
     * Stores the references as given, without lookup or validation; bind is the only caller and
     * does the checking first.
     */
    private ActivityDaftarBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDaftar,
            @NonNull Button btnJenkelLaki, @NonNull Button btnJenkelWant,
            @NonNull Button btnPasienBaru, @NonNull Button btnPasienLama,
            @NonNull CheckBox cbForgotMR, @NonNull FrameLayout divLoadingOverlay,
            @NonNull LinearLayout divMR, @NonNull CustomEditTextRegular etEmail,
            @NonNull CustomEditTextRegular etMR, @NonNull CustomEditTextRegular etNamaLengkap,
            @NonNull CustomEditTextRegular etPassword, @NonNull CustomEditTextRegular etPonsel,
            @NonNull ImageView ivClose, @NonNull ProgressBar pbRegister,
            @NonNull CustomTextViewRegular tvLogin, @NonNull CustomTextViewRegular tvShowPassword,
            @NonNull CustomTextViewRegular tvTanggalLahir) {
        this.rootView = rootView;
        this.btnDaftar = btnDaftar;
        this.btnJenkelLaki = btnJenkelLaki;
        this.btnJenkelWant = btnJenkelWant;
        this.btnPasienBaru = btnPasienBaru;
        this.btnPasienLama = btnPasienLama;
        this.cbForgotMR = cbForgotMR;
        this.divLoadingOverlay = divLoadingOverlay;
        this.divMR = divMR;
        this.etEmail = etEmail;
        this.etMR = etMR;
        this.etNamaLengkap = etNamaLengkap;
        this.etPassword = etPassword;
        this.etPonsel = etPonsel;
        this.ivClose = ivClose;
        this.pbRegister = pbRegister;
        this.tvLogin = tvLogin;
        this.tvShowPassword = tvShowPassword;
        this.tvTanggalLahir = tvTanggalLahir;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with no parent and no attachment, so the root gets no
     * layout parameters from a container and the caller must attach it.
     */
    @NonNull
    public static ActivityDaftarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, adds the root to parent only when asked, then
     * binds. When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityDaftarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_daftar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the addView, so if a child is missing the root is already inside
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Looks up every required child under rootView by id and returns a binding only if all
     * eighteen are found. Lookups run from btnDaftar to tvTanggalLahir, so when several ids are
     * absent only the earliest in this order is reported.
     */
    @NonNull
    public static ActivityDaftarBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it holds the id of the view that was not
        // found.
        int id;
        // Any failed lookup leaves this block with break, skipping the return and falling through
        // to the exception below; the block completes normally only by returning.
        missingId: {
            id = R.id.btnDaftar;
            // findChildViewById searches the descendants of rootView and yields null when none
            // carries the id; a view of another class under this id fails with ClassCastException
            // on this assignment.
            Button btnDaftar = ViewBindings.findChildViewById(rootView, id);
            if (btnDaftar == null) {
                break missingId;
            }

            id = R.id.btnJenkelLaki;
            Button btnJenkelLaki = ViewBindings.findChildViewById(rootView, id);
            if (btnJenkelLaki == null) {
                break missingId;
            }

            id = R.id.btnJenkelWant;
            Button btnJenkelWant = ViewBindings.findChildViewById(rootView, id);
            if (btnJenkelWant == null) {
                break missingId;
            }

            id = R.id.btnPasienBaru;
            Button btnPasienBaru = ViewBindings.findChildViewById(rootView, id);
            if (btnPasienBaru == null) {
                break missingId;
            }

            id = R.id.btnPasienLama;
            Button btnPasienLama = ViewBindings.findChildViewById(rootView, id);
            if (btnPasienLama == null) {
                break missingId;
            }

            id = R.id.cbForgotMR;
            CheckBox cbForgotMR = ViewBindings.findChildViewById(rootView, id);
            if (cbForgotMR == null) {
                break missingId;
            }

            id = R.id.divLoadingOverlay;
            FrameLayout divLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (divLoadingOverlay == null) {
                break missingId;
            }

            id = R.id.divMR;
            LinearLayout divMR = ViewBindings.findChildViewById(rootView, id);
            if (divMR == null) {
                break missingId;
            }

            id = R.id.etEmail;
            CustomEditTextRegular etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etMR;
            CustomEditTextRegular etMR = ViewBindings.findChildViewById(rootView, id);
            if (etMR == null) {
                break missingId;
            }

            id = R.id.etNamaLengkap;
            CustomEditTextRegular etNamaLengkap = ViewBindings.findChildViewById(rootView, id);
            if (etNamaLengkap == null) {
                break missingId;
            }

            id = R.id.etPassword;
            CustomEditTextRegular etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.etPonsel;
            CustomEditTextRegular etPonsel = ViewBindings.findChildViewById(rootView, id);
            if (etPonsel == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.pbRegister;
            ProgressBar pbRegister = ViewBindings.findChildViewById(rootView, id);
            if (pbRegister == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            CustomTextViewRegular tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tvShowPassword;
            CustomTextViewRegular tvShowPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvShowPassword == null) {
                break missingId;
            }

            id = R.id.tvTanggalLahir;
            CustomTextViewRegular tvTanggalLahir = ViewBindings.findChildViewById(rootView, id);
            if (tvTanggalLahir == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the inflated root itself must be a
            // RelativeLayout, or this cast throws ClassCastException.
            return new ActivityDaftarBinding((RelativeLayout) rootView, btnDaftar, btnJenkelLaki,
                    btnJenkelWant, btnPasienBaru, btnPasienLama, cbForgotMR, divLoadingOverlay,
                    divMR, etEmail, etMR, etNamaLengkap, etPassword, etPonsel, ivClose, pbRegister,
                    tvLogin, tvShowPassword, tvTanggalLahir);
        }
        // Converts the id left by the failed lookup into its resource name, which ends in
        // id/etEmail when etEmail was the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers receive either a fully populated
        // binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
