package com.lorrarel.tik.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.StringUtils;

class GoogleLoginEmailWatcher implements TextWatcher {
    final ActivityGoogle google;

    GoogleLoginEmailWatcher(ActivityGoogle google) {
        this.google = google;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        String email = this.google.etLoginEmail.getText().toString();
        // Only text longer than six characters gets the error text; shorter or empty input keeps
        // the previous error text, but loginEnabled still follows the address check.
        if(!StringUtils.isEmpty(email) && email.length() > 6) {
            if(!StringUtils.isValidEmail(email)) {
                this.google.tvErrorInfo.setText(R.string.email_invalid);
                this.google.loginEnabled = false;
            } else {
                this.google.tvErrorInfo.setText("");
                this.google.loginEnabled = true;
            }
        } else {
            this.google.loginEnabled = StringUtils.isValidEmail(email);
        }

        // The button is refreshed on every change.
        this.google.updateLoginButton();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
