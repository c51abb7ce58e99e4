/*
 * Each animator update shows the heart drawable numbered by the animated int in the button's icon
 * view, loaded through GlideUtils.
 */
package com.lorrarel.tik.ui.video.view;

import android.animation.ValueAnimator;

import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.glide.GlideUtils;

class GiftAnimButtonUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final GiftAnimButton button;
    GiftAnimButtonUpdateListener(GiftAnimButton button) {
        this.button = button;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int frameIndex = (int) animation.getAnimatedValue();

        // The value wraps modulo 26, so an animated value of 30 loads "gift_heart_4".
        GlideUtils.getInstance().displayView(button.iconView, (String) null, ResourceUtils.getDrawableId("gift_heart_" + frameIndex%26));
    }
};
