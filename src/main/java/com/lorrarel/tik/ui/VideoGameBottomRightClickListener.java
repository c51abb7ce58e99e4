/*
 * Debounced ButterKnife click handler that forwards each accepted click to the video game
 * activity's bottom-right button handler. The binding is held without use.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameBottomRightClickListener extends DebouncingOnClickListener {
    final VideoGameActivity_ViewBinding binding;
    final VideoGameActivity activity;

    VideoGameBottomRightClickListener(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickIvBottomRight();
    }
}
