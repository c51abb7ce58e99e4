/*
 * Listener for a like icon's animator. One instance is made per icon and holds both the view and
 * the image, so when that icon's animation finishes, only its own ImageView is taken off the
 * LikeAnimatorView.
 */
package com.lorrarel.tik.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

/**
 * Removes a like icon from the LikeAnimatorView once its animation ends.
 */
class AnimationEndListener extends AnimatorListenerAdapter {

    final LikeAnimatorView view;

    final ImageView likeImage;

    AnimationEndListener(LikeAnimatorView view, ImageView likeImage) {
        this.view = view;
        this.likeImage = likeImage;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.view.removeView(this.likeImage);
    }
}
