/*
 * Forwards a debounced click on the video game screen to goToMasterCard. The ButterKnife base
 * class drops taps that repeat before the first one has been handled.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoGameMasterCardClick extends DebouncingOnClickListener {
    final VideoGameActivity_ViewBinding binding;
    final VideoGameActivity target;

    VideoGameMasterCardClick(VideoGameActivity_ViewBinding videoGameActivity_ViewBinding, VideoGameActivity videoGameActivity) {
        this.binding = videoGameActivity_ViewBinding;
        this.target = videoGameActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.goToMasterCard();
    }
}
