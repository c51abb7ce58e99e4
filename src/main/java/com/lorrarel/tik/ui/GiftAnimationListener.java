/*
 * Drives one gift animation. When the animation starts, it plays the gift's background music if
 * that file exists locally. When the last frame is drawn, or when playback stops, it hides the
 * activity's gift view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;
import com.lorrarel.tik.logic.videogame.LogicVGGiftMgr;

import java.io.File;

class GiftAnimationListener implements AnimationListener {
    final GameGiftImageListener owner;
    int frameIndex;
    final AnimatedDrawable2 drawable;

    GiftAnimationListener(GameGiftImageListener gameGiftImageListener, AnimatedDrawable2 animatedDrawable2) {
        this.owner = gameGiftImageListener;
        this.drawable = animatedDrawable2;
        this.frameIndex = 0;
    }

    @Override // com.facebook.fresco.animation.drawable.AnimationListener
    public void onAnimationFrame(AnimatedDrawable2 animatedDrawable2, int i) {
        int frameCount = this.drawable.getFrameCount();
        this.drawable.getDroppedFrames();
        // Frame indexes start at 0. For example, with a frame count of 12, index 11 is the last
        // frame. Stopping the drawable there ends the animation after one pass instead of letting
        // it loop.
        if (i == frameCount - 1) {
            this.drawable.stop();
            this.owner.activity.giftAnimView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(AnimatedDrawable2 animatedDrawable2) {
    }

    @Override
    public void onAnimationReset(AnimatedDrawable2 animatedDrawable2) {
    }

    @Override
    public void onAnimationStart(AnimatedDrawable2 animatedDrawable2) {
        // The music path is derived from the gift's animationUrl through LogicVGGiftMgr. If the
        // file is missing, the animation plays without sound.
        String bgmPath = LogicVGGiftMgr.getInstance().getBgmPath(this.owner.gift.animationUrl);
        if (new File(bgmPath).exists()) {
            this.owner.activity.startPlayer2(bgmPath);
        }
    }

    @Override // com.facebook.fresco.animation.drawable.AnimationListener
    public void onAnimationStop(AnimatedDrawable2 animatedDrawable2) {
        // Hides the gift view whenever playback stops, including a stop that does not come from
        // the last-frame check above.
        this.owner.activity.giftAnimView.setVisibility(View.GONE);
    }
}
