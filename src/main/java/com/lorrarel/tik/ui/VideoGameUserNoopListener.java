/*
 * Receives taps and ignores them. Assigning it as the click listener still marks the view as
 * clickable.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class VideoGameUserNoopListener implements View.OnClickListener {
    final ActivityVideoGameUser user;

    VideoGameUserNoopListener(ActivityVideoGameUser activityVideoGameUser) {
        this.user = activityVideoGameUser;
    }

    @Override
    public void onClick(View view) {
    }
}
