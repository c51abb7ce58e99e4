/*
 * Debounced forwarder for the right chat icon that calls VideoGameActivity.onClickIvRightChat; the
 * tapped view is dropped and the binding is only held.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameRightChatClick extends DebouncingOnClickListener {
    final VideoGameActivity_ViewBinding binding;
    final VideoGameActivity target;

    VideoGameRightChatClick(VideoGameActivity_ViewBinding binding, VideoGameActivity videoGameActivity) {
        this.binding = binding;
        this.target = videoGameActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClickIvRightChat();
    }
}
