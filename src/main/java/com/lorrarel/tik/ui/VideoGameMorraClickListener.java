/*
 * Routes a debounced click to VideoGameActivity.layoutMorraOnClick and does not forward the view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameMorraClickListener extends DebouncingOnClickListener {
    final VideoGameActivity activity;
    final VideoGameActivity_ViewBinding binding;

    VideoGameMorraClickListener(VideoGameActivity_ViewBinding videoGameActivity_ViewBinding, VideoGameActivity videoGameActivity) {
        this.binding = videoGameActivity_ViewBinding;
        this.activity = videoGameActivity;
    }

    /**
     * This runs only when no other debounced click is pending, so repeat taps may be dropped.
     */
    @Override
    public void doClick(View view) {
        this.activity.layoutMorraOnClick();
    }
}
