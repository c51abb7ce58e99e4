package com.lorrarel.tik.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Set on AnimUtils.pulseSet by playPulse. Once the set has run out or was cancelled, the helper no
 * longer holds it, so cancelAnimations skips it.
 */
class PulseAnimatorListener extends AnimatorListenerAdapter {
    final AnimUtils parent;

    PulseAnimatorListener(AnimUtils parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (parent.pulseSet == animation) {
            parent.pulseSet = null;
        }
    }
}
