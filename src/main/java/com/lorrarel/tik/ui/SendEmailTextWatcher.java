package com.lorrarel.tik.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorrarel.tik.util.StringUtils;

class SendEmailTextWatcher implements TextWatcher {
    final ActivitySendEmailCode activity;

    SendEmailTextWatcher(ActivitySendEmailCode activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        String email = this.activity.editEmail.getText().toString();
        boolean hasText = email.length() > 0;
        // The clear icon shows only while the field has text.
        this.activity.ivClear.setVisibility(hasText ? View.VISIBLE : View.GONE);
        // The button is enabled only while the text is a valid address.
        this.activity.btnSendCode.setEnabled(StringUtils.isValidEmail(email));

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
