/*
 * A debounced click listener that sends a tap to the VIP center activity's back handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipCenterBackClick extends DebouncingOnClickListener {
    final ActivityVIPCenter_ViewBinding binding;
    final ActivityVIPCenter center;

    VipCenterBackClick(ActivityVIPCenter_ViewBinding binding, ActivityVIPCenter center) {
        this.binding = binding;
        this.center = center;
    }

    /**
     * Takes no view argument; each accepted tap calls the back handler once.
     */
    @Override
    public void doClick(View view) {
        center.onBackClicked();
    }
}
