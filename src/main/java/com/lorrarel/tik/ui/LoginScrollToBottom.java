/*
 * Runnable that scrolls the login activity's scroll view to its bottom, reaching the activity
 * through the LoginTextWatcher that posts it.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class LoginScrollToBottom implements Runnable {
    final LoginTextWatcher loginTextWatcher;

    LoginScrollToBottom(LoginTextWatcher loginTextWatcher) {
        this.loginTextWatcher = loginTextWatcher;
    }

    @Override
    public void run() {
        this.loginTextWatcher.login.scrollView.fullScroll(View.FOCUS_DOWN);
    }

}
