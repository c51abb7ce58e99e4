/*
 * Forwards a debounced click from the application-success screen to its ibBottomOnClick handler.
 * The ButterKnife base class filters taps that arrive before the previous one has been handled.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplySuccessBottomClick extends DebouncingOnClickListener {
    final ActivityApplyMasterSuccess_ViewBinding binding;
    final ActivityApplyMasterSuccess target;

    ApplySuccessBottomClick(ActivityApplyMasterSuccess_ViewBinding activityApplyMasterSuccess_ViewBinding, ActivityApplyMasterSuccess activityApplyMasterSuccess) {
        this.binding = activityApplyMasterSuccess_ViewBinding;
        this.target = activityApplyMasterSuccess;
    }

    @Override
    public void doClick(View view) {
        this.target.ibBottomOnClick();
    }
}
