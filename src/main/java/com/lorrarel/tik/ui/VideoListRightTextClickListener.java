/*
 * Forwards a debounced click with its view to VideoListActivity.onViewClicked, shared with
 * VideoListClickListener and VideoListUploadClickListener, so that method must branch on the view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoListRightTextClickListener extends DebouncingOnClickListener {
    final VideoListActivity activity;
    final VideoListActivity_ViewBinding binding;

    VideoListRightTextClickListener(VideoListActivity_ViewBinding videoListActivity_ViewBinding, VideoListActivity videoListActivity) {
        this.binding = videoListActivity_ViewBinding;
        this.activity = videoListActivity;
    }

    /**
     * The base class drops taps that arrive while another debounced click is pending.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
