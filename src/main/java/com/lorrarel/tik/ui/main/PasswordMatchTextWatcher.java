/*
 * Runs on each change of the new-password field, which gets this watcher only in find_pwd mode. It
 * enables continue only when both fields hold 8 or more characters and are equal.
 */
package com.lorrarel.tik.ui.main;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import com.lorrarel.tik.R;

class PasswordMatchTextWatcher implements TextWatcher {
    final SetPasswordFragment fragment;

    PasswordMatchTextWatcher(SetPasswordFragment setPasswordFragment) {
        this.fragment = setPasswordFragment;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str1 = this.fragment.etOldPwd.getText().toString();
        String str2 = this.fragment.etNewPwd.getText().toString();
        // Lengths are checked before equality, so the mismatch message appears only once both
        // fields are long enough. For example, "password1" against "password" reports not-match,
        // while "password" against "pass" reports invalid.
        if (!TextUtils.isEmpty(str1) && str1.length() >= 8 && !TextUtils.isEmpty(str2) && str2.length() >= 8) {
            if (!str1.equals(str2)) {
                this.fragment.btnContinue.setEnabled(false);
                this.fragment.tvErrorInfo.setText(this.fragment.getResources().getString(R.string.password_not_match));
            } else {
                this.fragment.btnContinue.setEnabled(true);
                this.fragment.tvErrorInfo.setText("");
            }
        } else {
            this.fragment.tvErrorInfo.setText(this.fragment.getResources().getString(R.string.password_invalid));
            this.fragment.btnContinue.setEnabled(false);
        }
    }
}
