/*
 * Wraps ListView drawing, touch dispatch and child layout in try/catch, so exceptions thrown there
 * are swallowed instead of reaching the caller. Subclasses such as PullListView inherit this
 * guarding.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * List实现扩展
 */
public class ListViewEx extends ListView {

    public ListViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ListViewEx(Context context, AttributeSet attrs) {
        super (context, attrs);
    }

    public ListViewEx(Context context) {
        super(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A null canvas skips drawing entirely.
        if (canvas == null) return;
        try {
            super.dispatchDraw(canvas);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {}
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {

            final boolean result = super.dispatchTouchEvent(ev);
             return result;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void layoutChildren() {
        try {
            super.layoutChildren();
        } catch (Exception e) { }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
