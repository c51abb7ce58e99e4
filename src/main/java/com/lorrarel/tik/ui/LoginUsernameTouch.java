/*
 * Records the username field as the login screen's focused input each time it is touched.
 */
package com.lorrarel.tik.ui;

import android.view.MotionEvent;
import android.view.View;

class LoginUsernameTouch implements View.OnTouchListener {
    final ActivityLogin activity;

    LoginUsernameTouch(ActivityLogin activityLogin) {
        this.activity = activityLogin;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.focusedInput = this.activity.etUsername;
        // Returning false leaves the touch unconsumed, so the field still takes focus and places
        // the cursor normally.
        return false;
    }
}
