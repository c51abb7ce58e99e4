/*
 * Debounced click handler for the apply-master success screen that calls the activity's skip
 * layout handler when its bound view is tapped.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyMasterSkipClick extends DebouncingOnClickListener {
    final ActivityApplyMasterSuccess_ViewBinding binding;
    final ActivityApplyMasterSuccess target;

    ApplyMasterSkipClick(ActivityApplyMasterSuccess_ViewBinding binding, ActivityApplyMasterSuccess activityApplyMasterSuccess) {
        this.binding = binding;
        this.target = activityApplyMasterSuccess;
    }

    @Override
    public void doClick(View p) {
        // No view is passed, so this handler serves only the one control it was bound to.
        this.target.layoutSkipOnClick();
    }
}
