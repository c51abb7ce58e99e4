/*
 * Re-validates the first password field of SetPasswordFragment on every text change. It sets the
 * fragment's error label and continue button according to the "from" mode stored in the fragment's
 * arguments.
 */
package com.lorrarel.tik.ui.main;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import com.lorrarel.tik.R;

class OldPasswordTextWatcher implements TextWatcher {
    final SetPasswordFragment fragment;

    OldPasswordTextWatcher(SetPasswordFragment setPasswordFragment) {
        this.fragment = setPasswordFragment;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any mode other than find_pwd or signup leaves the UI untouched. getArguments() must be
        // non-null, which newInstance guarantees.
        if ("find_pwd".equals(this.fragment.getArguments().getString("from"))) {
            String str = this.fragment.etOldPwd.getText().toString();
            // Eight or more characters clears the error. In find_pwd mode the button is not
            // enabled here, since the second field's PasswordMatchTextWatcher decides that. A
            // 7-character entry such as "abc1234" shows password_invalid and disables continue.
            if (!TextUtils.isEmpty(str) && str.length() >= 8) {
                this.fragment.tvErrorInfo.setText("");
            } else {
                this.fragment.btnContinue.setEnabled(false);
                this.fragment.tvErrorInfo.setText(this.fragment.getResources().getString(R.string.password_invalid));
            }
        } else if ("signup".equals(this.fragment.getArguments().getString("from"))) {
            String str = this.fragment.etOldPwd.getText().toString();
            if (!TextUtils.isEmpty(str) && str.length() >= 8) {
                this.fragment.btnContinue.setEnabled(true);
                this.fragment.tvErrorInfo.setText("");
            } else {
                this.fragment.tvErrorInfo.setText(this.fragment.getResources().getString(R.string.password_invalid));
                this.fragment.btnContinue.setEnabled(false);
            }
        }
    }
}
