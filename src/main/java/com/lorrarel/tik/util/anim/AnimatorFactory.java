package com.lorrarel.tik.util.anim;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Builds single property animators for AnimatorSets. Durations and start delays are in
 * milliseconds; nothing is started here.
 */
public class AnimatorFactory {

    public static ObjectAnimator createPropertyAnimator(View view, String property, float from, float to, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        return animator;
    }

    public static ObjectAnimator createAlphaAnimator(View view, float from, float to, long duration, long startDelay) {
        return createPropertyAnimator(view, "alpha", from, to, duration, startDelay);
    }

    /**
     * Moves the view vertically, from and to being translationY values.
     */
    public static ObjectAnimator createTranslationAnimator(View view, float from, float to, long duration, long startDelay) {
        return createPropertyAnimator(view, "translationY", from, to, duration, startDelay);
    }

    /**
     * Moves the view horizontally, from and to being translationX values.
     */
    public static ObjectAnimator translateX(View view, float from, float to, long duration, long startDelay) {
        return createPropertyAnimator(view, "translationX", from, to, duration, startDelay);
    }

    /**
     * Turns the view to the given angle in degrees; a duration of 0 sets it at once.
     */
    public static ObjectAnimator createRotationAnimator(View view, long duration, long startDelay, float rotation) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", rotation);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        return animator;
    }

    /**
     * Rocks the view through the given angles in degrees, e.g. 10, 0, -10, 0.
     */
    public static ObjectAnimator shake(View view, long duration, long startDelay, float... angles) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", angles);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        return animator;
    }
}
