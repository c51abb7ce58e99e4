/*
 * Routes a debounced click to btnRightOnClick on the ActivityVGRecordDetailBase instance it was
 * built with, without passing the view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VGRecordDetailRightClickListener extends DebouncingOnClickListener {
    final ActivityVGRecordDetailBase_ViewBinding binding;
    final ActivityVGRecordDetailBase base;

    VGRecordDetailRightClickListener(ActivityVGRecordDetailBase_ViewBinding activityVGRecordDetailBase_ViewBinding, ActivityVGRecordDetailBase activityVGRecordDetailBase) {
        this.binding = activityVGRecordDetailBase_ViewBinding;
        this.base = activityVGRecordDetailBase;
    }

    /**
     * This runs only after DebouncingOnClickListener accepts the click, so repeat taps while one
     * is pending are dropped.
     */
    @Override
    public void doClick(View view) {
        this.base.btnRightOnClick();
    }
}
