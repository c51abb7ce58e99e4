/*
 * Debounced click handler that passes a tap on the video game screen's card button to the
 * activity.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameCardClick extends DebouncingOnClickListener {
    final VideoGameActivity_ViewBinding binding;
    final VideoGameActivity target;

    VideoGameCardClick(VideoGameActivity_ViewBinding binding, VideoGameActivity videoGameActivity) {
        this.binding = binding;
        this.target = videoGameActivity;
    }

    @Override
    public void doClick(View p) {
        // The base class drops taps that arrive before the previous debounced click is re-enabled.
        this.target.ibCardViewOnClick();
    }
}
