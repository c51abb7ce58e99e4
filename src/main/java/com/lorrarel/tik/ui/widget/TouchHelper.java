package com.lorrarel.tik.ui.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch helpers.
 */
public class TouchHelper {

    /**
     * Touch listener that keeps where the last press went down, in screen coordinates.
     */
    public static class TouchListenerBase implements View.OnTouchListener {

        protected float downRawX;
        protected float downRawY;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                downRawX = motionEvent.getRawX();
                downRawY = motionEvent.getRawY();
            }
            return false;
        }
    }
}
