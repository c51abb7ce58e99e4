/*
 * Once its event fires, plays a short frame animation in the given ImageView and reveals the
 * target view. An optional dismiss callback is told before playback starts, and the player is kept
 * on the AnimUtils helper for the end listener to work with.
 */
package com.lorrarel.tik.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.util.anim.AnimLoader;
import com.lorrarel.tik.util.callback.EventCallback;

class GiftAnimLoadCallback implements EventCallback {
    final AnimUtils.AnimDismissCallback dismissCallback;
    final Activity activity;
    final View view;
    final ImageView imageView;
    final AnimUtils helper;

    GiftAnimLoadCallback(AnimUtils helper, ImageView imageView, Activity activity, View view, AnimUtils.AnimDismissCallback animDismissCallback) {
        this.helper = helper;
        this.imageView = imageView;
        this.activity = activity;
        this.view = view;
        this.dismissCallback = animDismissCallback;
    }

    @Override
    public void onEvent(Object... args) {
        // The ImageView must be visible before the animation is built into it.
        this.imageView.setVisibility(View.VISIBLE);
        AnimLoader.AnimLoaderBuilder builder = AnimLoader.with(this.activity).builder();
        builder.setResource(R.raw.round_136191056812298);
        builder.into(this.imageView);
        builder.setDuration(50);
        // Stored on the helper, replacing any earlier player, and the lines below reach it through
        // the helper.
        this.helper.pendingDialog = builder.build();
        this.view.setVisibility(View.VISIBLE);
        // The dismiss callback is optional; when it is null that step is skipped. It runs before
        // the end listener is set and playback starts.
        if (this.dismissCallback != null) {
            this.dismissCallback.onDismiss();
        }
        // The end listener is attached before start, so GiftAnimEndCallback hides the ImageView
        // when the animation finishes.
        this.helper.pendingDialog.setOnEndListener(new GiftAnimEndCallback(this));
        this.helper.pendingDialog.start();
    }
}
