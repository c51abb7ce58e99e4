/*
 * Watches the start screen's password text and shows or hides the OK button and its divider line
 * by length. Only afterTextChanged does any work.
 */
package com.lorrarel.tik.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorrarel.tik.R;

class StartPasswordWatcher implements TextWatcher {
    final ActivityStart activity;

    StartPasswordWatcher(ActivityStart activityStart) {
        this.activity = activityStart;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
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
