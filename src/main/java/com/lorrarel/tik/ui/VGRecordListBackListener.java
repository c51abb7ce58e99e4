/*
 * Routes a debounced click to btnRightOnClick on the ActivityVGRecordListBase instance it holds.
 * onBack on that type is reached through VGRecordListBackClickListener instead.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VGRecordListBackListener extends DebouncingOnClickListener {
    final ActivityVGRecordListBase_ViewBinding binding;
    final ActivityVGRecordListBase base;

    VGRecordListBackListener(ActivityVGRecordListBase_ViewBinding activityVGRecordListBase_ViewBinding, ActivityVGRecordListBase activityVGRecordListBase) {
        this.binding = activityVGRecordListBase_ViewBinding;
        this.base = activityVGRecordListBase;
    }

    /**
     * This is reached only once the debouncing base class accepts the click, and the view is not
     * passed on.
     */
    @Override
    public void doClick(View view) {
        this.base.btnRightOnClick();
    }
}
