/*
 * Passes a tap to ActivityApplyMaster.tvGoogleRuleOnClick. The ButterKnife debouncing base ignores
 * taps until its posted re-enable runs, so a fast double tap produces one call.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyMasterGoogleRuleClick extends DebouncingOnClickListener {
    final ActivityApplyMaster_ViewBinding binding;
    final ActivityApplyMaster master;

    ApplyMasterGoogleRuleClick(
        ActivityApplyMaster_ViewBinding binding,
        ActivityApplyMaster master) {

        this.binding=binding;
        this.master=master;
    }

    @Override
    public void doClick(View view) {
        master.tvGoogleRuleOnClick();
    }
}
