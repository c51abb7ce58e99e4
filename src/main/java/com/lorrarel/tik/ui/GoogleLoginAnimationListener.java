/*
 * When the animation finishes, swaps the email login panel out for the main login layout; the
 * start and repeat callbacks do nothing.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.view.animation.Animation;

class GoogleLoginAnimationListener implements Animation.AnimationListener {
  final ActivityGoogle google;

  GoogleLoginAnimationListener(ActivityGoogle google) {
    this.google = google;
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // This runs only at the end, so the email panel stays on screen for the whole animation.
    google.rlEmailLogin.setVisibility(View.GONE);
    google.loginLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
