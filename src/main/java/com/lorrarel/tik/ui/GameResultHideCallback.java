/*
 * Serves as a YoYo animator callback. When called, it sets the activity's ivResult to GONE, so the
 * result image stops drawing and no longer takes up layout space.
 */
package com.lorrarel.tik.ui;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

class GameResultHideCallback implements YoYo.AnimatorCallback {
    final VideoGameActivity activity;

    GameResultHideCallback(VideoGameActivity videoGameActivity) {
        this.activity = videoGameActivity;
    }

    @Override // com.daimajia.androidanimations.library.YoYo.AnimatorCallback
    public void call(Animator animator) {
        this.activity.ivResult.setVisibility(View.GONE);
    }
}
