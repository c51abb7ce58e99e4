/*
 * When the animation ends, this calls GiftAnimView.dismissQuietly first and then has the
 * PendingEventQueue singleton dispatch its next event.
 */
package com.lorrarel.tik.ui.video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorrarel.tik.logic.videogame.PendingEventQueue;

final class GiftAnimViewEndListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        GiftAnimView.dismissQuietly();
        PendingEventQueue.getInstance().dispatchNext();
    }
}
