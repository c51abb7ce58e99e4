/*
 * Debounced click handler built with a view binding and its ActivityApplyMaster. Each click that
 * DebouncingOnClickListener lets through calls ivIdCard0OnClick on the activity, ignoring the
 * clicked view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyMasterIdCard0Click extends DebouncingOnClickListener {
    final ActivityApplyMaster_ViewBinding binding;
    final ActivityApplyMaster target;

    ApplyMasterIdCard0Click(ActivityApplyMaster_ViewBinding binding, ActivityApplyMaster activityApplyMaster) {
        this.binding = binding;
        this.target = activityApplyMaster;
    }

    @Override
    public void doClick(View view) {
        this.target.ivIdCard0OnClick();
    }
}
