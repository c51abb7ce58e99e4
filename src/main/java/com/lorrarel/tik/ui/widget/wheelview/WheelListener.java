package com.lorrarel.tik.ui.widget.wheelview;

/**
 * Told when the user starts and stops scrolling a WheelView.
 */
public interface WheelListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
