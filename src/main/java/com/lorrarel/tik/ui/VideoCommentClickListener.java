/*
 * Forwards a debounced click, together with the tapped view, to
 * VideoCommentActivity.onViewClicked, so that method can branch on which view was tapped.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCommentClickListener extends DebouncingOnClickListener {
    final VideoCommentActivity activity;
    final VideoCommentActivity_ViewBinding binding;

    VideoCommentClickListener(VideoCommentActivity_ViewBinding videoCommentActivity_ViewBinding, VideoCommentActivity videoCommentActivity) {
        this.binding = videoCommentActivity_ViewBinding;
        this.activity = videoCommentActivity;
    }

    /**
     * This runs only when no other debounced click is pending, so quick repeat taps are dropped.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
