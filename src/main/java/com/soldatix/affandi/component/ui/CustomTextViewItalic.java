/*
 * Gives a text view an italic sans-serif typeface on every construction path, from code or from an
 * inflated layout.
 */
package com.soldatix.affandi.component.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view drawn in the italic style of the platform's sans-serif font.
 */
public class CustomTextViewItalic extends AppCompatTextView {

    public CustomTextViewItalic(Context context) {
        super(context);
        init();
    }

    public CustomTextViewItalic(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTextViewItalic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The ITALIC style is applied to the sans-serif family after super has run, so XML font
     * attributes are overridden and the weight stays regular.
     */
    private void init() {
        setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
    }
}
