/*
 * Gives an input field the plain sans-serif typeface on every construction path, from code or from
 * an inflated layout.
 */
package com.soldatix.affandi.component.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input field drawn in the regular weight of the platform's sans-serif font.
 */
public class CustomEditTextRegular extends AppCompatEditText {

    public CustomEditTextRegular(Context context) {
        super(context);
        init();
    }

    public CustomEditTextRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEditTextRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called after super in each constructor, so any font set through XML attributes is
     * overwritten with sans-serif at normal style.
     */
    private void init() {
        setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
    }
}
