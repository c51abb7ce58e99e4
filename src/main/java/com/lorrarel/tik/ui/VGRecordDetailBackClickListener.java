/*
 * Routes a debounced click to onBack on the ActivityVGRecordDetailBase instance passed in. The
 * companion VGRecordDetailRightClickListener targets btnRightOnClick on that same instance.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VGRecordDetailBackClickListener extends DebouncingOnClickListener {
    final ActivityVGRecordDetailBase_ViewBinding binding;
    final ActivityVGRecordDetailBase base;

    VGRecordDetailBackClickListener(ActivityVGRecordDetailBase_ViewBinding activityVGRecordDetailBase_ViewBinding, ActivityVGRecordDetailBase activityVGRecordDetailBase) {
        this.binding = activityVGRecordDetailBase_ViewBinding;
        this.base = activityVGRecordDetailBase;
    }

    /**
     * The base class debounces taps, so a burst of quick taps may produce a single onBack call.
     */
    @Override
    public void doClick(View view) {
        this.base.onBack();
    }
}
