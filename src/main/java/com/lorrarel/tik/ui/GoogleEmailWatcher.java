package com.lorrarel.tik.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.StringUtils;

class GoogleEmailWatcher implements TextWatcher {
    final ActivityGoogle google;

    GoogleEmailWatcher(ActivityGoogle google) {
        this.google = google;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        String email = this.google.etEmail.getText().toString();
        // Only text longer than six characters gets the error text; shorter or empty input keeps
        // the previous error text, but signupEnabled still follows the address check.
        if(!StringUtils.isEmpty(email) && email.length() > 6) {
            if(!StringUtils.isValidEmail(email)) {
                this.google.tvErrorInfo.setText(R.string.email_invalid);
                this.google.signupEnabled = false;
            } else {
                this.google.tvErrorInfo.setText("");
                this.google.signupEnabled = true;
            }
        } else {
            this.google.signupEnabled = StringUtils.isValidEmail(email);
        }

        // The button is refreshed on every change.
        this.google.updateSignupButton();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
