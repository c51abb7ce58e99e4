/*
 * Passes a debounced click to the first button handler of the apply-master success screen; the
 * ButterKnife base class drops rapid repeat clicks before doClick runs.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyMasterFirstClickListener extends DebouncingOnClickListener {
    final ActivityApplyMasterSuccess_ViewBinding binding;
    final ActivityApplyMasterSuccess success;

    ApplyMasterFirstClickListener(ActivityApplyMasterSuccess_ViewBinding binding, ActivityApplyMasterSuccess success) {
        this.binding = binding;
        this.success = success;
    }

    @Override
    public void doClick(View view) {
        success.buttonFirstOnClick();
    }
}
