/*
 * A debounced click listener that sends a tap to the video-game activity's camera-switch handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameSwitchCameraClick extends DebouncingOnClickListener {
    final VideoGameActivity_ViewBinding binding;
    final VideoGameActivity activity;

    VideoGameSwitchCameraClick(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The same handler name as the call chat's camera switch, but it is called on the video-game
     * activity.
     */
    @Override
    public void doClick(View view) {
        activity.onClickIbSwitchCameraChat();
    }
}
