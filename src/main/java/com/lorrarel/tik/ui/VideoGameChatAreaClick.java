/*
 * Debounced forwarder for the chat area that calls VideoGameActivity.onClickVGameChat; the tapped
 * view is not passed on and the binding is only held.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameChatAreaClick extends DebouncingOnClickListener {
    final VideoGameActivity_ViewBinding binding;
    final VideoGameActivity target;

    VideoGameChatAreaClick(VideoGameActivity_ViewBinding binding, VideoGameActivity videoGameActivity) {
        this.binding = binding;
        this.target = videoGameActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.onClickVGameChat();
    }
}
