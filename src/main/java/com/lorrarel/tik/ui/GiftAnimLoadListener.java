/*
 * Same playback as GiftAnimLoadCallback but with no dismiss callback. It shows the ImageView,
 * builds the animation into it, reveals the view, and starts the player stored on the helper.
 */
package com.lorrarel.tik.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.anim.AnimLoader;
import com.lorrarel.tik.util.callback.EventCallback;

class GiftAnimLoadListener implements EventCallback {
    final Activity activity;
    final View view;
    final ImageView imageView;
    final AnimUtils helper;

    GiftAnimLoadListener(AnimUtils helper, ImageView imageView, Activity activity, View view) {
        this.helper = helper;
        this.imageView = imageView;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onEvent(Object... args) {
        this.imageView.setVisibility(View.VISIBLE);
        AnimLoader.AnimLoaderBuilder builder = AnimLoader.with(this.activity).builder();
        builder.setResource(R.raw.round_136191056812298);
        builder.into(this.imageView);
        builder.setDuration(50);
        // Overwrites any player already held by the helper.
        this.helper.pendingDialog = builder.build();
        this.view.setVisibility(View.VISIBLE);
        // ViewSwitchCallback gets this listener so it can reach its views when playback ends; it
        // is set before start so the end is not missed.
        this.helper.pendingDialog.setOnEndListener(new ViewSwitchCallback(this));
        this.helper.pendingDialog.start();
    }
}
