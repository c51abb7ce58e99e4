package com.lorrarel.tik.ui.video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class GiftAnimButtonEndListener extends AnimatorListenerAdapter {

    final GiftAnimButton button;
    GiftAnimButtonEndListener(GiftAnimButton button) {
        this.button = button;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Restarts the button's set 500 ms after each end. It keeps looping until the field is
        // set to null.
        if (button.animatorSet != null) {
            button.animatorSet.setStartDelay(500);
            button.animatorSet.start();
        }
    }
};
