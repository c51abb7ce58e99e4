/*
 * Passes a debounced click to the web view handler of the video game screen; the clicked view is
 * not passed on, and rapid repeats are dropped.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameWebviewClickListener extends DebouncingOnClickListener {
    final VideoGameActivity_ViewBinding binding;
    final VideoGameActivity activity;

    GameWebviewClickListener(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.gotoWebview();
    }
}
