/*
 * Each animator update starts a diverge on the button's divergeView with a random bitmap index;
 * the animated value itself is ignored.
 */
package com.lorrarel.tik.ui.video.view;

import android.animation.ValueAnimator;

class GiftNewAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final GiftNewAnimButton button;

    GiftNewAnimUpdateListener(GiftNewAnimButton button) {

        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int frameIndex = (int) (Math.random() * 100.0);

        // A random 0–99 is taken modulo the bitmap count, so 57 with 5 bitmaps gives 2; an empty
        // list is skipped, which avoids a modulo by zero.
        if (button.divergeView != null && button.bitmaps != null && button.bitmaps.size() > 0) {
            button.divergeView.startDiverge(Integer.valueOf(frameIndex % button.bitmaps.size()));
        }
    }
}
;
