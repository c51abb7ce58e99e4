/*
 * When the animation loader reports that a view switch has ended, hides the holder's image view
 * and shows its other view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.util.anim.AnimLoader;

class ViewSwitchCallback implements AnimLoader.ViewSwitchListener {
    final GiftAnimLoadListener holder;

    ViewSwitchCallback(GiftAnimLoadListener holder) {
        this.holder = holder;
    }

    @Override
    public void onEnd() {
        this.holder.imageView.setVisibility(View.GONE);
        this.holder.view.setVisibility(View.VISIBLE);
    }
}
