/*
 * Forwards a debounced click with its view to VideoListActivity.onViewClicked, which two other
 * listeners also call, so the view identifies the source.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoListClickListener extends DebouncingOnClickListener {
    final VideoListActivity activity;
    final VideoListActivity_ViewBinding binding;

    VideoListClickListener(VideoListActivity_ViewBinding videoListActivity_ViewBinding, VideoListActivity videoListActivity) {
        this.binding = videoListActivity_ViewBinding;
        this.activity = videoListActivity;
    }

    /**
     * This runs only when the debouncing base class has no click pending.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
