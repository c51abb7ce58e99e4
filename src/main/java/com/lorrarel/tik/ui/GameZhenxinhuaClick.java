/*
 * Sends a debounced tap to VideoGameActivity.onClickBtnZhenxinhua without forwarding the view.
 * Taps made before the ButterKnife base re-enables clicks are ignored.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameZhenxinhuaClick extends DebouncingOnClickListener {
    final VideoGameActivity_ViewBinding binding;
    final VideoGameActivity activity;

    GameZhenxinhuaClick(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {

        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBtnZhenxinhua();
    }
}
