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
        // Restarts the shared static set 500 ms after each end. It keeps looping until the field
        // is set to null.
        if (GiftAnimButton.animatorSet != null) {
            GiftAnimButton.animatorSet.setStartDelay(500);
            GiftAnimButton.animatorSet.start();
        }
    }
};
