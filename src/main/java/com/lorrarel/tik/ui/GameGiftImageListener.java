/*
 * Watches Fresco's load of a gift image. When the final image is an AnimatedDrawable2, it attaches
 * a GiftAnimationListener and starts playback. That listener plays the gift's sound and hides the
 * gift view when the animation ends.
 */
package com.lorrarel.tik.ui;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.lorrarel.tik.logic.videogame.model.GiftItem;

class GameGiftImageListener extends BaseControllerListener {
    final VideoGameActivity activity;
    final GiftItem gift;

    GameGiftImageListener(VideoGameActivity videoGameActivity, GiftItem giftItem) {
        this.activity = videoGameActivity;
        this.gift = giftItem;
    }

    @Override
    public void onFailure(String str, Throwable th) {
        // A failed load only runs the base behaviour, so a gift that fails to load is neither
        // animated nor hidden here.
        super.onFailure(str, th);
    }

    @Override
    public void onFinalImageSet(String str, Object obj, Animatable animatable) {
        // The instanceof test also rejects null. A static image gets no listener and is not
        // started.
        if (animatable != null && (animatable instanceof AnimatedDrawable2)) {
            AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) animatable;
            animatedDrawable2.setAnimationListener(new GiftAnimationListener(this, animatedDrawable2));
            animatedDrawable2.start();
        }
    }
}
