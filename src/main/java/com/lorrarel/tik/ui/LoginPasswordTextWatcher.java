/*
 * Keeps the continue button on only while the username has 4 to 15 characters and the password is
 * not empty, checking again on every edit of either box. Both boxes are read from ActivityLogin,
 * so the result does not depend on which box changed.
 */
package com.lorrarel.tik.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorrarel.tik.util.StringUtils;

class LoginPasswordTextWatcher implements TextWatcher {
    final ActivityLogin login;

    LoginPasswordTextWatcher(ActivityLogin login) {

        this.login=login;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // The changed text s is ignored, and both fields are read fresh so the check always sees
        // the current pair.
        String user = login.etUsername.getText().toString();
        String pwd = login.etPwd.getText().toString();

        // Username must be 4 to 15 characters long
        if (!TextUtils.isEmpty(user) && user.length() >= 4 && user.length() <= 15) {
            if (StringUtils.isEmpty(pwd)) {
                login.btnContinue.setEnabled(false);
            } else {
                login.btnContinue.setEnabled(true);
            }
            // The error text is cleared only for a username of valid length; "abc" (3 characters)
            // disables the button and leaves any shown error in place.
            login.tvErrorInfo.setText("");
        } else {
            login.btnContinue.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
