/*
 * Maps a debounced tap to VideoGameActivity.gotoVideoMessage. ButterKnife's base ignores taps
 * until its posted re-enable runs, so a double tap makes the call only once.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameGotoMessageClick extends DebouncingOnClickListener {
    final VideoGameActivity_ViewBinding binding;
    final VideoGameActivity activity;

    GameGotoMessageClick(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {

        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.gotoVideoMessage();
    }
}
