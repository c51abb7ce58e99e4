/*
 * Text watcher for the login fields that checks both username and password again on each change,
 * whichever field changed. The continue button is enabled only when the username has 4 to 15
 * characters and the password is non-empty. A length error shows a message and scrolls the form to
 * the bottom.
 */
package com.lorrarel.tik.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.StringUtils;

class LoginTextWatcher implements TextWatcher {
    final ActivityLogin login;

    LoginTextWatcher(ActivityLogin login) {
        this.login = login;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String username = this.login.etUsername.getText().toString();
        String password = this.login.etPwd.getText().toString();
        // Username must be 4 to 15 characters long
        if (TextUtils.isEmpty(username) || username.length() < 4 || username.length() > 15) {
            // Example: "abc" (3 characters) lands here, and the button stays disabled whatever the
            // password holds.
            this.login.tvErrorInfo.setText(this.login.getResources().getString(R.string.username_need_4_15_len));
            // Posted rather than run directly, so the scroll happens after this callback returns.
            this.login.scrollView.post(new LoginScrollToBottom(this));
            this.login.btnContinue.setEnabled(false);
            return;
        }
        if (StringUtils.isEmpty(password)) {
            this.login.btnContinue.setEnabled(false);
        } else {
            this.login.btnContinue.setEnabled(true);
        }
        // Clears an earlier length error once the username is valid, even while the password is
        // still empty.
        this.login.tvErrorInfo.setText("");
    }
}
