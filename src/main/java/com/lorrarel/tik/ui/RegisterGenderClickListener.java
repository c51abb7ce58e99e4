/*
 * Routes a debounced click to ActivityRegister.checkBoxWomanManOnClick without passing the view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterGenderClickListener extends DebouncingOnClickListener {
    final ActivityRegister_ViewBinding binding;
    final ActivityRegister register;

    RegisterGenderClickListener(ActivityRegister_ViewBinding activityRegister_ViewBinding, ActivityRegister activityRegister) {
        this.binding = activityRegister_ViewBinding;
        this.register = activityRegister;
    }

    /**
     * This runs only when no other debounced click is pending, so rapid taps do not each call
     * checkBoxWomanManOnClick.
     */
    @Override
    public void doClick(View view) {
        this.register.checkBoxWomanManOnClick();
    }
}
