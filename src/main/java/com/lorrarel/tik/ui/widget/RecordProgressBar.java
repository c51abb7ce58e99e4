/*
 * Plain ProgressBar subclass with no added behaviour. Its three constructors only pass the
 * context, attributes and default style through, so the bar can be built in code or from XML.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress bar of the record button.
 */
public class RecordProgressBar extends ProgressBar {

    public RecordProgressBar(Context context) {
        super(context);
    }

    public RecordProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
