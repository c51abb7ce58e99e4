/*
 * On any event, ignoring its arguments, sets the user screen's avatar to GONE so it no longer
 * takes up layout space.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.util.callback.EventCallback;

class VideoGameUserHideCallback implements EventCallback {
    final ActivityVideoGameUser user;

    VideoGameUserHideCallback(ActivityVideoGameUser activityVideoGameUser) {
        this.user = activityVideoGameUser;
    }

    @Override
    public void onEvent(Object... objArr) {
        this.user.ivAvatar.setVisibility(View.GONE);
    }
}
