/*
 * Routes a debounced click to VideoMessageActivity.btnRightOnClick, which takes no view, so any
 * view bound to this listener triggers the same action.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoMessageRightClickListener extends DebouncingOnClickListener {
    final VideoMessageActivity activity;
    final VideoMessageActivity_ViewBinding binding;

    VideoMessageRightClickListener(VideoMessageActivity_ViewBinding videoMessageActivity_ViewBinding, VideoMessageActivity videoMessageActivity) {
        this.binding = videoMessageActivity_ViewBinding;
        this.activity = videoMessageActivity;
    }

    /**
     * This runs only when no other debounced click is pending, so rapid taps may give a single
     * btnRightOnClick call.
     */
    @Override
    public void doClick(View view) {
        this.activity.btnRightOnClick();
    }
}
