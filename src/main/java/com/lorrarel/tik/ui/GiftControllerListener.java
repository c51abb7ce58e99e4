/*
 * Fresco controller listener for a gift image: failures go to the base class, and once the final
 * image is set an animated result gets a gift animation listener and starts playing.
 */
package com.lorrarel.tik.ui;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.lorrarel.tik.logic.videogame.model.GiftItem;

class GiftControllerListener extends BaseControllerListener {
  final ActivityCallChat chat;
  final GiftItem gift;

  GiftControllerListener(ActivityCallChat chat, GiftItem gift) {
    this.chat = chat;
    this.gift = gift;
  }

  @Override
  public void onFailure(String id, Throwable throwable) {
    super.onFailure(id, throwable);
  }

  @Override
  public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
    // Null and non-animated results are skipped; only an AnimatedDrawable2 takes the animation
    // listener, which is attached before start so the whole playback is reported to it.
    if (animatable != null && animatable instanceof AnimatedDrawable2) {
      AnimatedDrawable2 drawable = (AnimatedDrawable2) animatable;
      drawable.setAnimationListener(new CallChatGiftAnimationListener(this, drawable));
      drawable.start();
    }
  }
}
