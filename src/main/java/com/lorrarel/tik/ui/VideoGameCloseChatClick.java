/*
 * A debounced click listener that sends a tap to the video-game activity's close-chat handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameCloseChatClick extends DebouncingOnClickListener {
    final VideoGameActivity_ViewBinding binding;
    final VideoGameActivity activity;

    VideoGameCloseChatClick(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * No arguments are forwarded; the debounced tap alone triggers the close-chat handler.
     */
    @Override
    public void doClick(View view) {
        activity.onClickIbCloseChat();
    }
}
