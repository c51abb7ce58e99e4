/*
 * Animator listener for McRemindTipView. When the animation it is attached to ends, the view is
 * set to GONE, so it no longer takes up layout space or receives touches.
 */
package com.lorrarel.tik.ui.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the remind tip once it has slid out.
 */
class SlideOutListener extends AnimatorListenerAdapter {
    final McRemindTipView view;

    SlideOutListener(McRemindTipView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.view.setVisibility(View.GONE);
    }
}
