/*
 * Routes a debounced click to VideoGameActivity.layoutBoastOnClick and does not forward the view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameBoastClickListener extends DebouncingOnClickListener {
    final VideoGameActivity activity;
    final VideoGameActivity_ViewBinding binding;

    VideoGameBoastClickListener(VideoGameActivity_ViewBinding videoGameActivity_ViewBinding, VideoGameActivity videoGameActivity) {
        this.binding = videoGameActivity_ViewBinding;
        this.activity = videoGameActivity;
    }

    /**
     * This runs only after the base class accepts the click, so a burst of taps may give one call.
     */
    @Override
    public void doClick(View view) {
        this.activity.layoutBoastOnClick();
    }
}
