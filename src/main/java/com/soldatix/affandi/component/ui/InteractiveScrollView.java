package com.soldatix.affandi.component.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view used as the scrolling container of the article and about screens. It is a
 * NestedScrollView so that a list inside it (the articles, nested scrolling off) lays out all rows.
 */
public class InteractiveScrollView extends NestedScrollView {

    public InteractiveScrollView(Context context) {
        super(context);
    }

    public InteractiveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InteractiveScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
