/*
 * Sends a debounced tap to ActivityApplyMaster.buttonOKOnClick, so a quick repeated tap cannot run
 * the handler twice before the ButterKnife base re-enables clicks.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyMasterOkClick extends DebouncingOnClickListener {
    final ActivityApplyMaster_ViewBinding binding;
    final ActivityApplyMaster master;

    ApplyMasterOkClick(ActivityApplyMaster_ViewBinding binding, ActivityApplyMaster master) {

        this.binding=binding;
        this.master=master;
    }

    @Override
    public void doClick(View view) {
        master.buttonOKOnClick();
    }
}
