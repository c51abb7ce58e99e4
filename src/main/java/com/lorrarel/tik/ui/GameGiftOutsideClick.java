/*
 * Passes a tap outside the gift panel to VideoGameActivity.onClickGiftOutSide. The butterknife
 * base class ignores taps that arrive before clicks are re-enabled.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class GameGiftOutsideClick extends butterknife.internal.DebouncingOnClickListener {
    final VideoGameActivity_ViewBinding binding;
    final VideoGameActivity activity;

    GameGiftOutsideClick(VideoGameActivity_ViewBinding videoGameActivity_ViewBinding, VideoGameActivity videoGameActivity) {
        this.binding = videoGameActivity_ViewBinding;
        this.activity = videoGameActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onClickGiftOutSide();
    }
}
