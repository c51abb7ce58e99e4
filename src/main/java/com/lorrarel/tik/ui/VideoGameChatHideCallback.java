package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.util.callback.EventCallback;

/**
 * An event callback that hides the video-game chat list whenever it fires, ignoring any event
 * data.
 */
class VideoGameChatHideCallback implements EventCallback {
    final VideoGameActivity activity;

    VideoGameChatHideCallback(VideoGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object... data) {

        // GONE rather than INVISIBLE, so the list also stops taking up layout space.
        activity.rvChat.setVisibility(View.GONE);
    }
}
