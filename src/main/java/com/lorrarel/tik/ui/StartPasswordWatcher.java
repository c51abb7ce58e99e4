package com.lorrarel.tik.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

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
        // Seven or more characters show and enable OK; six or fewer hide both and disable it.
        if (editable.toString().length() >= 7) {
            this.activity.btnOK0.setVisibility(View.VISIBLE);
            this.activity.line0.setVisibility(View.VISIBLE);
            this.activity.btnOK0.setText(R.string.ok);
            this.activity.btnOK0.setEnabled(true);
            return;
        }
        this.activity.btnOK0.setVisibility(View.GONE);
        this.activity.line0.setVisibility(View.GONE);
        this.activity.btnOK0.setEnabled(false);
    }
}
