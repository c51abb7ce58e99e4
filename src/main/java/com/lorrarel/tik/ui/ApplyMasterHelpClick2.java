package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyMasterHelpClick2 extends DebouncingOnClickListener {
    final ActivityApplyMaster_ViewBinding binding;
    final ActivityApplyMaster master;

    ApplyMasterHelpClick2(ActivityApplyMaster_ViewBinding binding, ActivityApplyMaster master) {

        this.binding=binding;
        this.master=master;
    }

    /**
     * A fast double tap reaches layoutHelpOnClick once through the debouncing base. The view is
     * not forwarded.
     */
    @Override
    public void doClick(View view) {
        master.layoutHelpOnClick();
    }
}
