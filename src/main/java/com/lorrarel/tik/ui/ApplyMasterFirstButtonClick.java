/*
 * Routes a tap to ActivityApplyMaster.buttonFirstOnClick through ButterKnife's
 * DebouncingOnClickListener, which ignores any tap that arrives before the re-enable it posts
 * after the previous handled tap has run.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyMasterFirstButtonClick extends DebouncingOnClickListener {
    final ActivityApplyMaster_ViewBinding binding;
    final ActivityApplyMaster master;

    ApplyMasterFirstButtonClick(
        ActivityApplyMaster_ViewBinding binding,
        ActivityApplyMaster master) {
        this.binding = binding;
        this.master=master;
    }

    @Override
    public void doClick(View view) {
        master.buttonFirstOnClick();
    }
}
