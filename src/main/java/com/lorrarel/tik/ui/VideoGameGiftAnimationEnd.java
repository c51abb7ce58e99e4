/*
 * An animation-end callback for the video-game screen that hides the result image and then shows
 * the second game tip string.
 */
package com.lorrarel.tik.ui;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.lorrarel.tik.R;
import com.lorrarel.tik.util.ResourceUtils;

class VideoGameGiftAnimationEnd implements YoYo.AnimatorCallback {
    final VideoGameActivity activity;

    VideoGameGiftAnimationEnd(VideoGameActivity activity) {
        this.activity = activity;
    }
    /**
     * The result image is hidden first, then the tip text is looked up from resources and shown in
     * the tip view.
     */
    @Override
    public void call(Animator animator) {
        activity.ivResult.setVisibility(View.GONE);
        activity.gameTipView.showTip(ResourceUtils.getStringById(R.string.video_game_tip_2));
    }
}
