/*
 * Forwards a tap to ActivityApplyMaster.tvRuleOnClick without the tapped view;
 * DebouncingOnClickListener drops a second tap that comes too quickly, so the handler runs once
 * per burst.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyMasterRuleLinkClick extends DebouncingOnClickListener {
    final ActivityApplyMaster_ViewBinding binding;
    final ActivityApplyMaster master;

    ApplyMasterRuleLinkClick(
        ActivityApplyMaster_ViewBinding binding,
        ActivityApplyMaster master) {

        this.binding=binding;
        this.master=master;
    }

    @Override
    public void doClick(View view) {
        master.tvRuleOnClick();
    }
}
