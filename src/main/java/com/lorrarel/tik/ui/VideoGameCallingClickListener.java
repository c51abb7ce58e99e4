/*
 * Debounced ButterKnife click handler that forwards each accepted click to the video game
 * activity's calling button handler. The binding reference is unused.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameCallingClickListener extends DebouncingOnClickListener {
    final VideoGameActivity_ViewBinding binding;
    final VideoGameActivity activity;

    VideoGameCallingClickListener(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickIvCalling();
    }
}
