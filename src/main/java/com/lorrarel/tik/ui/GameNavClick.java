/*
 * Forwards a tap on the navigation icon to VideoGameActivity.onClickIvNav. The butterknife base
 * class filters out repeat taps until the main thread re-enables clicks.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class GameNavClick extends butterknife.internal.DebouncingOnClickListener {
    final VideoGameActivity_ViewBinding binding;
    final VideoGameActivity activity;

    GameNavClick(VideoGameActivity_ViewBinding videoGameActivity_ViewBinding, VideoGameActivity videoGameActivity) {
        this.binding = videoGameActivity_ViewBinding;
        this.activity = videoGameActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onClickIvNav();
    }
}
