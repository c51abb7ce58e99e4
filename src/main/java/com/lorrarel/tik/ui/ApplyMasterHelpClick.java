/*
 * Debounced click handler for the apply-master success screen that calls the activity's help
 * layout handler when its bound view is tapped.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyMasterHelpClick extends DebouncingOnClickListener {
    final ActivityApplyMasterSuccess_ViewBinding binding;
    final ActivityApplyMasterSuccess target;

    ApplyMasterHelpClick(ActivityApplyMasterSuccess_ViewBinding binding, ActivityApplyMasterSuccess activityApplyMasterSuccess) {
        this.binding = binding;
        this.target = activityApplyMasterSuccess;
    }

    @Override
    public void doClick(View p) {
        // No view is passed, so this handler serves only the one control it was bound to.
        this.target.layoutHelpOnClick();
    }
}
