/*
 * Routes a debounced click to VideoGameActivity.onClickIvPlayGameChat without passing the tapped
 * view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGamePlayChatClickListener extends DebouncingOnClickListener {
    final VideoGameActivity activity;
    final VideoGameActivity_ViewBinding binding;

    VideoGamePlayChatClickListener(VideoGameActivity_ViewBinding videoGameActivity_ViewBinding, VideoGameActivity videoGameActivity) {
        this.binding = videoGameActivity_ViewBinding;
        this.activity = videoGameActivity;
    }

    /**
     * This is reached only after DebouncingOnClickListener accepts the click, so overlapping taps
     * may collapse into one.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClickIvPlayGameChat();
    }
}
