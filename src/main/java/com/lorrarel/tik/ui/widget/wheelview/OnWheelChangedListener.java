package com.lorrarel.tik.ui.widget.wheelview;

/**
 * Told when a WheelView's current item changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
