/*
 * Routes a debounced click to VideoGameActivity.layoutDiceOnClick and does not forward the view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameDiceClickListener extends DebouncingOnClickListener {
    final VideoGameActivity activity;
    final VideoGameActivity_ViewBinding binding;

    VideoGameDiceClickListener(VideoGameActivity_ViewBinding videoGameActivity_ViewBinding, VideoGameActivity videoGameActivity) {
        this.binding = videoGameActivity_ViewBinding;
        this.activity = videoGameActivity;
    }

    /**
     * This runs only when no other debounced click is pending, so rapid taps do not each start a
     * call.
     */
    @Override
    public void doClick(View view) {
        this.activity.layoutDiceOnClick();
    }
}
