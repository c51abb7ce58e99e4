/*
 * Passes a debounced tap to VideoGameActivity.onClickIvJudgeBad and drops the view argument. Taps
 * made before the ButterKnife re-enable runs make no call.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GameJudgeBadClick extends DebouncingOnClickListener {
    final VideoGameActivity_ViewBinding binding;
    final VideoGameActivity activity;

    GameJudgeBadClick(VideoGameActivity_ViewBinding binding, VideoGameActivity activity) {

        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickIvJudgeBad();
    }
}
