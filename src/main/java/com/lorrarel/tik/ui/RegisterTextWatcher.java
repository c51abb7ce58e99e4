package com.lorrarel.tik.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Set on both the nickname and the age box. Every edit re-checks the whole form through
 * updateOkButtonState.
 */
class RegisterTextWatcher implements TextWatcher {
    final ActivityRegister register;

    RegisterTextWatcher(ActivityRegister register) {
        this.register = register;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        register.updateOkButtonState();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
