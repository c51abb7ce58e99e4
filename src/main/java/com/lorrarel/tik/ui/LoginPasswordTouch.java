/*
 * Records the password field as the login screen's focused input each time it is touched.
 */
package com.lorrarel.tik.ui;

import android.view.MotionEvent;
import android.view.View;

class LoginPasswordTouch implements View.OnTouchListener {
    final ActivityLogin activity;

    LoginPasswordTouch(ActivityLogin activityLogin) {
        this.activity = activityLogin;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.focusedInput = this.activity.etPwd;
        // Returning false leaves the touch unconsumed, so the field still takes focus normally.
        return false;
    }
}
