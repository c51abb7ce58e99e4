/*
 * Calls the registered listener when a downward scroll brings the bottom of the first child into
 * view; upward scrolls, a missing listener or a missing child call nothing.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener when it is scrolled to the bottom of its content.
 */
public class ScrollBottomScrollView extends ScrollView {

    public interface OnScrollBottomListener {
        void onScrollBottom();
    }

    private OnScrollBottomListener listener;

    public ScrollBottomScrollView(Context context) {
        super(context);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollBottomListener(OnScrollBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t <= oldt drops upward steps and steps with no vertical change, so only downward
        // scrolling can report.
        if (listener == null || getChildCount() == 0 || t <= oldt) {
            return;
        }
        View child = getChildAt(0);
        // Bottom means offset plus view height reaches the child's height, e.g. 1500 + 500 >=
        // 2000; there is no once-only guard, so each downward change that meets it calls again.
        if (t + getHeight() >= child.getMeasuredHeight()) {
            listener.onScrollBottom();
        }
    }
}
