/*
 * A debounced click listener that sends a tap on the register screen's user header image to the
 * activity's header handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterUserHeaderClick extends DebouncingOnClickListener {
    final ActivityRegister_ViewBinding binding;
    final ActivityRegister register;

    RegisterUserHeaderClick(ActivityRegister_ViewBinding binding, ActivityRegister register) {
        this.binding = binding;
        this.register = register;
    }

    /**
     * The tapped view is not passed on; only the debounced tap triggers the handler.
     */
    @Override
    public void doClick(View view) {
        register.ivUserHeaderOnClick();
    }
}
