/*
 * Shows the diamond overlay while an animation runs, then hides it and puts back its opacity and
 * vertical position when the animation ends.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class CallChatAnimationListener extends AnimatorListenerAdapter {
    final ActivityCallChat chat;

    CallChatAnimationListener(ActivityCallChat chat) {
        this.chat = chat;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        chat.layoutDiamondAnimView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        chat.layoutDiamondAnimView.setVisibility(View.GONE);
        // Alpha goes back to 1 and Y to the card view's current Y, so the next run starts from the
        // card's position at full opacity.
        chat.layoutDiamondAnimView.setAlpha(1.0f);
        chat.layoutDiamondAnimView.setY(chat.layoutCardView.getY());

    }
}
