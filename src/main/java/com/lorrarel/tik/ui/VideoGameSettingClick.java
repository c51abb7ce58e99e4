/*
 * A debounced click listener that sends a tap to the video-game activity's chat-settings handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameSettingClick extends DebouncingOnClickListener {
    final VideoGameActivity_ViewBinding binding;
    final VideoGameActivity activity;

    VideoGameSettingClick(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Each tap that passes ButterKnife's debouncing makes exactly one call to the settings
     * handler.
     */
    @Override
    public void doClick(View view) {
        activity.onClickIvSettingChat();
    }
}
