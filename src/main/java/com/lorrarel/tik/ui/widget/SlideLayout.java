/*
 * Lays the row over the full width and the buttons just past its right edge, then reveals them by
 * scrolling this view's own content left rather than moving the children. A horizontal move past
 * the touch slop is taken from the children in onInterceptTouchEvent and kept from the parent;
 * onTouchEvent then follows the finger within 0 to the button width, and on release snaps fully
 * open or closed. close and the release branch keep the scroll offset and slideState in step.
 */
package com.lorrarel.tik.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row that slides left to uncover buttons: the first child is the row, the second the
 * buttons laid out right of it. getSlideState is 0 while closed, 1 while open and 2 while being
 * dragged.
 */
public class SlideLayout extends ViewGroup {

    public static final int STATE_CLOSE = 0;
    public static final int STATE_OPEN = 1;
    public static final int STATE_SLIDING = 2;

    private int slideState = STATE_CLOSE;
    /**
     * Distance in px a finger must move before a drag counts, scaled for the device.
     */
    private final int touchSlop;
    /**
     * Where the press went down; used only for the slop test.
     */
    private float downX;
    /**
     * x of the previous event, so each move scrolls by the step since then.
     */
    private float lastX;

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getSlideState() {
        return slideState;
    }

    public void close() {
        // Jumps straight back with no animation.
        scrollTo(0, 0);
        slideState = STATE_CLOSE;
    }

    /**
     * The button width is the furthest the row can scroll; with no second child it is 0 and drags
     * move nothing.
     */
    private int getMenuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
            // With no width limit the row's own width is used; otherwise the full given size.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth();
            }
        }
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // Buttons get their natural width and exactly the row's height, so the two line up.
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            content.layout(0, 0, width, content.getMeasuredHeight());
        }
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // Placed from x = width, past the visible area, so they show only once scrollX rises
            // above 0.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Set here too because the down event may be consumed by a child and never reach
                // onTouchEvent.
                downX = lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance counts; e.g. with a slop of 16 px, a press at 300 moved
                // to 283 is 17 px away and claims the gesture.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    // Keeps the scrolling parent, such as a list, from taking back the rest of
                    // this gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int menuWidth = getMenuWidth();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving left by d px adds d to scrollX, e.g. lastX 300, now 280 and scrollX 0
                // give 20; after an interception lastX still holds the press point, so the first
                // step also covers the slop distance.
                int x = getScrollX() + (int) (lastX - ev.getX());
                // Clamped to 0..button width so a drag cannot scroll before the row's start or
                // beyond the buttons.
                scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                lastX = ev.getX();
                slideState = STATE_SLIDING;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps open only when more than half the buttons show: with width 200, 101 opens
                // and 100 closes; a cancel is handled like a release.
                if (getScrollX() > menuWidth / 2) {
                    scrollTo(menuWidth, 0);
                    slideState = STATE_OPEN;
                } else {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
