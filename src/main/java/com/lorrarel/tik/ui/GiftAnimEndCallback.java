/*
 * Runs when the gift animation finishes: hides the animation's ImageView and leaves the callback's
 * content view visible.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.util.anim.AnimLoader;

class GiftAnimEndCallback implements AnimLoader.ViewSwitchListener {
    final GiftAnimLoadCallback callback;

    GiftAnimEndCallback(GiftAnimLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onEnd() {
        this.callback.imageView.setVisibility(View.GONE);
        this.callback.view.setVisibility(View.VISIBLE);
    }
}
