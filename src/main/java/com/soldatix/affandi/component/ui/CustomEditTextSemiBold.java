/*
 * Gives an input field a medium-weight sans-serif typeface on every construction path, from code
 * or from an inflated layout.
 */
package com.soldatix.affandi.component.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input field drawn in the semi-bold (medium) weight of the platform's sans-serif font.
 */
public class CustomEditTextSemiBold extends AppCompatEditText {

    public CustomEditTextSemiBold(Context context) {
        super(context);
        init();
    }

    public CustomEditTextSemiBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEditTextSemiBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The weight comes from the named "sans-serif-medium" family with NORMAL style, not from a
     * BOLD flag; it overrides XML font attributes because it runs after super.
     */
    private void init() {
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
