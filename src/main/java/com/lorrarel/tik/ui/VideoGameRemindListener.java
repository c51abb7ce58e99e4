/*
 * When the remind tip view is dismissed, this listener makes the video game activity send its game
 * acceptance.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.video.McRemindTipView;

class VideoGameRemindListener implements McRemindTipView.DismissListener {
    final VideoGameActivity activity;

    VideoGameRemindListener(VideoGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.sendAcceptGame();
    }
}
