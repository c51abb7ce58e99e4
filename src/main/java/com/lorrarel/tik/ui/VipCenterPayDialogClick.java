/*
 * A debounced click listener that sends a tap on the pay-dialog layout to the VIP center
 * activity's handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipCenterPayDialogClick extends DebouncingOnClickListener {
    final ActivityVIPCenter_ViewBinding binding;
    final ActivityVIPCenter center;

    VipCenterPayDialogClick(ActivityVIPCenter_ViewBinding binding, ActivityVIPCenter center) {
        this.binding = binding;
        this.center = center;
    }

    /**
     * The tapped view is dropped; the handler is called with no arguments.
     */
    @Override
    public void doClick(View view) {
        center.layoutPayDialogOnClick();
    }
}
