/*
 * Keeps two views visible only while an animation runs. Both are shown when it starts and both are
 * hidden when it ends or is cancelled, and repeats change nothing.
 */
package com.lorrarel.tik.ui;

import android.animation.Animator;
import android.view.View;

class ViewVisibilityAnimatorListener implements Animator.AnimatorListener {
    final AnimUtils parent;
    final View view;
    final View otherView;

    ViewVisibilityAnimatorListener(AnimUtils parent, View view, View otherView) {
        this.parent = parent;
        this.view = view;
        this.otherView = otherView;
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel, so a cancel hides both views twice,
     * which is harmless.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        view.setVisibility(View.GONE);
        otherView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        otherView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
        otherView.setVisibility(View.VISIBLE);
    }
}
