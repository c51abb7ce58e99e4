/*
 * Finishes the video-game user activity on each tap, with no debouncing.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class UserFinishClick implements View.OnClickListener {
    final ActivityVideoGameUser user;

    UserFinishClick(ActivityVideoGameUser user) {
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        user.finish();
    }
}
