/*
 * A debounced click listener that sends a tap to the video-game activity's report-chat handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameReportChatClick extends DebouncingOnClickListener {
    final VideoGameActivity_ViewBinding binding;
    final VideoGameActivity activity;

    VideoGameReportChatClick(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The handler takes no arguments, so the tapped view is not passed on.
     */
    @Override
    public void doClick(View view) {
        activity.onClickivReportChat();
    }
}
