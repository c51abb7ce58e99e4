package com.lorrarel.tik.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorrarel.tik.R;

/**
 * Shows or hides the OK button and its divider as the password is typed.
 */
class StartPasswordWatcher implements TextWatcher {
    final ActivityStart activity;

    StartPasswordWatcher(ActivityStart activityStart) {
        this.activity = activityStart;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Seven or more characters show (0 is View.VISIBLE) and enable OK; six or fewer hide both
        // (8 is View.GONE) and disable it.
        if (editable.toString().length() >= 7) {
            this.activity.btnOK0.setVisibility(0);
            this.activity.line0.setVisibility(0);
            this.activity.btnOK0.setText(R.string.ok);
            this.activity.btnOK0.setEnabled(true);
            return;
        }
        this.activity.btnOK0.setVisibility(8);
        this.activity.line0.setVisibility(8);
        this.activity.btnOK0.setEnabled(false);
    }
}
