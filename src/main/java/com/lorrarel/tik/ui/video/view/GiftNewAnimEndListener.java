/*
 * Loops the button's animatorSet: each time it ends, the set gets a 500 ms start delay and starts
 * again, and setting the field to null stops the loop.
 */
package com.lorrarel.tik.ui.video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class GiftNewAnimEndListener extends AnimatorListenerAdapter {

    final GiftNewAnimButton button;

    GiftNewAnimEndListener(GiftNewAnimButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (button.animatorSet != null) {
            button.animatorSet.setStartDelay(500);
            button.animatorSet.start();
        }
    }
}
;
