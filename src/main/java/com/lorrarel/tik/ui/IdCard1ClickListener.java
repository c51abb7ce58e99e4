/*
 * Passes a debounced click to the second ID card image handler of the apply-master success screen;
 * the clicked view is not passed on, and repeats are dropped.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdCard1ClickListener extends DebouncingOnClickListener {
    final ActivityApplyMasterSuccess_ViewBinding binding;
    final ActivityApplyMasterSuccess success;

    IdCard1ClickListener(ActivityApplyMasterSuccess_ViewBinding binding, ActivityApplyMasterSuccess success) {
        this.binding = binding;
        this.success = success;
    }

    @Override
    public void doClick(View view) {
        success.ivIdCard1OnClick();
    }
}
