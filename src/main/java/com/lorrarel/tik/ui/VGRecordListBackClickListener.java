/*
 * Routes a debounced click to onBack on the ActivityVGRecordListBase instance it was built with.
 * VGRecordListBackListener targets btnRightOnClick on the same type.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VGRecordListBackClickListener extends DebouncingOnClickListener {
    final ActivityVGRecordListBase_ViewBinding binding;
    final ActivityVGRecordListBase base;

    VGRecordListBackClickListener(ActivityVGRecordListBase_ViewBinding activityVGRecordListBase_ViewBinding, ActivityVGRecordListBase activityVGRecordListBase) {
        this.binding = activityVGRecordListBase_ViewBinding;
        this.base = activityVGRecordListBase;
    }

    /**
     * The base class debounces taps, so rapid taps may lead to just one onBack call.
     */
    @Override
    public void doClick(View view) {
        this.base.onBack();
    }
}
