/*
 * Gates all touch input on one flag. After setCanDragProgress(false), every touch event is refused
 * before the SeekBar sees it, while progress set from code still shows.
 */
package com.lorrarel.tik.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar whose progress can be locked against dragging; while locked it only shows progress.
 */
public class CCSeekBar extends AppCompatSeekBar {

    private boolean canDragProgress = true;

    public CCSeekBar(Context context) {
        super(context);
    }

    public CCSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CCSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanDragProgress(boolean canDragProgress) {
        this.canDragProgress = canDragProgress;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canDragProgress) {
            // Returning false without calling super means the bar neither moves its thumb nor
            // consumes the event, so the touch is passed on to the parent views.
            return false;
        }
        return super.onTouchEvent(event);
    }
}
