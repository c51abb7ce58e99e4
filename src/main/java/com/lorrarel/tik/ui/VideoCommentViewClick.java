package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCommentViewClick extends DebouncingOnClickListener {
    final VideoCommentActivity_ViewBinding binding;
    final VideoCommentActivity activity;

    VideoCommentViewClick(VideoCommentActivity_ViewBinding binding, VideoCommentActivity activity) {

        this.binding=binding;
        this.activity=activity;
    }

    /**
     * Shares onViewClicked with VideoCommentSendClick. The forwarded view is the only argument
     * that differs.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
