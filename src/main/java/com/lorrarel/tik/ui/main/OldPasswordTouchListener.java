/*
 * Marks the old-password field as the fragment's focusedEditText whenever it is touched. It
 * returns false, so the EditText still handles the touch itself.
 */
package com.lorrarel.tik.ui.main;

import android.view.MotionEvent;
import android.view.View;

class OldPasswordTouchListener implements View.OnTouchListener {
    final SetPasswordFragment fragment;

    OldPasswordTouchListener(SetPasswordFragment setPasswordFragment) {
        this.fragment = setPasswordFragment;
    }

    public boolean onTouch(View view, MotionEvent event) {
        this.fragment.focusedEditText = this.fragment.etOldPwd;
        return false;
    }
}
