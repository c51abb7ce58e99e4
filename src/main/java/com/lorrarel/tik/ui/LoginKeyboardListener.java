/*
 * Keyboard listener for ActivityLogin. On every keyboard state change or height change it scrolls
 * the login scroll view to the bottom and moves focus back to focusedInput, so the field being
 * typed in stays reachable above the keyboard.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.ui.widget.KeyboardLayout;

class LoginKeyboardListener implements KeyboardLayout.KeyboardListener {
    final ActivityLogin loginActivity;

    LoginKeyboardListener(ActivityLogin loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onKeyboardStateChanged(int state, int height) {
        this.loginActivity.scrollView.fullScroll(View.FOCUS_DOWN);
        this.loginActivity.focusedInput.requestFocus();
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
        this.loginActivity.scrollView.fullScroll(View.FOCUS_DOWN);
        this.loginActivity.focusedInput.requestFocus();
    }
}
