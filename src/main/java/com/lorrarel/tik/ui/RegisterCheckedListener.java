/*
 * Checked-state listener built with an ActivityRegister reference; its callback body adds no
 * behavior of its own when a bound button is toggled.
 */
package com.lorrarel.tik.ui;

import android.widget.CompoundButton;

class RegisterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityRegister register;

    RegisterCheckedListener(ActivityRegister activityRegister) {
        this.register = activityRegister;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Checked state changes are ignored.
    }
}
