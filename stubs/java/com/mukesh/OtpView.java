// Stand-in for com.mukesh.OtpView (the OTP input view library, not served here): a plain EditText
// for the code. The completion listener fires when the text reaches the code length, which is the
// view's android:maxLength (4 when none is set).
package com.mukesh;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    private OnOtpCompletionListener otpCompletionListener;

    public OtpView(Context context) {
        super(context);
        watchText();
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        watchText();
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        watchText();
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        otpCompletionListener = listener;
    }

    private int codeLength() {
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return 4;
    }

    private void watchText() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otpCompletionListener != null && s.length() == codeLength()) {
                    otpCompletionListener.onOtpCompleted(s.toString());
                }
            }
        });
    }

    public interface OnOtpCompletionListener {
        void onOtpCompleted(String otp);
    }
}
