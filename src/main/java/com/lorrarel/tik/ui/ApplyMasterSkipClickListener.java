/*
 * Routes a debounced click to ActivityApplyMaster.layoutSkipOnClick and does not pass on the view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyMasterSkipClickListener extends DebouncingOnClickListener {
    final ActivityApplyMaster_ViewBinding binding;
    final ActivityApplyMaster master;

    ApplyMasterSkipClickListener(ActivityApplyMaster_ViewBinding activityApplyMaster_ViewBinding, ActivityApplyMaster activityApplyMaster) {
        this.binding = activityApplyMaster_ViewBinding;
        this.master = activityApplyMaster;
    }

    /**
     * DebouncingOnClickListener calls this only when no other debounced click is still pending, so
     * rapid repeat taps are dropped.
     */
    @Override
    public void doClick(View view) {
        this.master.layoutSkipOnClick();
    }
}
