/*
 * Forwards a debounced click with its view to VideoListActivity.onViewClicked, the same method the
 * other two list listeners call, so the view argument tells them apart.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoListUploadClickListener extends DebouncingOnClickListener {
    final VideoListActivity activity;
    final VideoListActivity_ViewBinding binding;

    VideoListUploadClickListener(VideoListActivity_ViewBinding videoListActivity_ViewBinding, VideoListActivity videoListActivity) {
        this.binding = videoListActivity_ViewBinding;
        this.activity = videoListActivity;
    }

    /**
     * This is reached only after the base class accepts the click.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
