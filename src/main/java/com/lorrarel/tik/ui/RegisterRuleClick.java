/*
 * A debounced click listener that sends a tap on the register screen's rule text to the activity's
 * rule handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterRuleClick extends DebouncingOnClickListener {
    final ActivityRegister_ViewBinding binding;
    final ActivityRegister register;

    RegisterRuleClick(ActivityRegister_ViewBinding binding, ActivityRegister register) {
        this.binding = binding;
        this.register = register;
    }

    /**
     * Takes no view argument, so every accepted tap calls the same rule handler.
     */
    @Override
    public void doClick(View view) {
        register.tvRuleOnClick();
    }
}
