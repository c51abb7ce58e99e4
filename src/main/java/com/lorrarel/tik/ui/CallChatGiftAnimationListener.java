/*
 * Plays a gift animation once on the call chat screen. When it starts, the gift's background music
 * plays if its file is already on disk, and the animation view is hidden when the last frame shows
 * or the animation stops.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;
import com.lorrarel.tik.logic.videogame.LogicVGGiftMgr;

import java.io.File;

class CallChatGiftAnimationListener implements AnimationListener {
  final GiftControllerListener outer;

  final AnimatedDrawable2 drawable;

  int frameIndex;

  CallChatGiftAnimationListener(GiftControllerListener outer, AnimatedDrawable2 mDrawable) {
    this.outer = outer;
    this.drawable = mDrawable;
    frameIndex = 0;
  }

  @Override
  public void onAnimationStart(AnimatedDrawable2 drawable) {
    String path = LogicVGGiftMgr.getInstance().getBgmPath(outer.gift.animationUrl);
    File file = new File(path);
    String bgmUrl = null;
    // When the file is missing, the animation plays silently.
    if (file.exists()) {
      bgmUrl = path;
      outer.chat.startPlayer2(bgmUrl);
    }
  }

  @Override
  public void onAnimationStop(AnimatedDrawable2 drawable) {
    outer.chat.giftAnimView.setVisibility(View.GONE);
  }

  @Override
  public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
    int totalFrames = this.drawable.getFrameCount();
    long dropped = this.drawable.getDroppedFrames();
    // Frame numbers count from 0, so with 30 frames this fires on frame 29; stopping there keeps a
    // looping animation from starting over.
    if (frameNumber == totalFrames - 1) {
      this.drawable.stop();
      outer.chat.giftAnimView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onAnimationRepeat(AnimatedDrawable2 drawable) {
  }

  @Override
  public void onAnimationReset(AnimatedDrawable2 drawable) {
  }
}
