/*
 * Forwards a tap to ActivityApplyMaster.layoutHelpOnClick without the view;
 * DebouncingOnClickListener drops taps that follow too quickly, so a double tap runs it once.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyMasterHelpLinkClick extends DebouncingOnClickListener {
    final ActivityApplyMaster_ViewBinding binding;
    final ActivityApplyMaster master;

    ApplyMasterHelpLinkClick(ActivityApplyMaster_ViewBinding binding, ActivityApplyMaster master) {

        this.binding=binding;
        this.master=master;
    }

    @Override
    public void doClick(View view) {
        master.layoutHelpOnClick();
    }
}
