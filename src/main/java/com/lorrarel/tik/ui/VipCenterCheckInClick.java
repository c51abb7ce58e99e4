/*
 * A debounced click listener that sends a tap to the VIP center activity's check-in handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipCenterCheckInClick extends DebouncingOnClickListener {
    final ActivityVIPCenter_ViewBinding binding;
    final ActivityVIPCenter center;

    VipCenterCheckInClick(ActivityVIPCenter_ViewBinding binding, ActivityVIPCenter center) {
        this.binding = binding;
        this.center = center;
    }

    /**
     * Debounced by the base class, so double taps do not both reach the check-in handler.
     */
    @Override
    public void doClick(View view) {
        center.onCheckInClicked();
    }
}
