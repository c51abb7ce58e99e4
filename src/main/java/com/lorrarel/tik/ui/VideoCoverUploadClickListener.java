/*
 * Forwards a debounced click with its view to VideoCoverActivity.onViewClicked, the same method
 * VideoCoverClickListener calls, so that method must tell them apart by the view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCoverUploadClickListener extends DebouncingOnClickListener {
    final VideoCoverActivity activity;
    final VideoCoverActivity_ViewBinding binding;

    VideoCoverUploadClickListener(VideoCoverActivity_ViewBinding videoCoverActivity_ViewBinding, VideoCoverActivity videoCoverActivity) {
        this.binding = videoCoverActivity_ViewBinding;
        this.activity = videoCoverActivity;
    }

    /**
     * The base class drops taps that arrive while another debounced click is still pending.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
