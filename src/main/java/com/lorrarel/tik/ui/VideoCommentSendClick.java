/*
 * Debounced forwarder for the send button, passing the tapped view to
 * VideoCommentActivity.onViewClicked; rapid repeat taps are filtered by DebouncingOnClickListener.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCommentSendClick extends DebouncingOnClickListener {
    final VideoCommentActivity_ViewBinding binding;
    final VideoCommentActivity activity;

    VideoCommentSendClick(VideoCommentActivity_ViewBinding binding, VideoCommentActivity activity) {

        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
