/*
 * Forwards a debounced tap, with the tapped view, to VideoListActivity.onViewClicked so the
 * handler can see which control was tapped. Quick repeat taps are dropped by ButterKnife's base.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoListViewClick extends DebouncingOnClickListener {
    final VideoListActivity_ViewBinding binding;
    final VideoListActivity activity;

    VideoListViewClick(VideoListActivity_ViewBinding binding, VideoListActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
