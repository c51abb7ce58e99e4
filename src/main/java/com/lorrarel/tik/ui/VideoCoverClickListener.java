/*
 * Forwards a debounced click with its view to VideoCoverActivity.onViewClicked, which
 * VideoCoverUploadClickListener also calls, so the view is what separates them.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCoverClickListener extends DebouncingOnClickListener {
    final VideoCoverActivity activity;
    final VideoCoverActivity_ViewBinding binding;

    VideoCoverClickListener(VideoCoverActivity_ViewBinding videoCoverActivity_ViewBinding, VideoCoverActivity videoCoverActivity) {
        this.binding = videoCoverActivity_ViewBinding;
        this.activity = videoCoverActivity;
    }

    /**
     * This is reached only after the debouncing base class accepts the click.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
