/*
 * Event callback that ends an AnimUtils wait animation. It stops the parent's wait dialog, shows
 * the final image resource, calls the optional end callback, then schedules HideViewCallback to
 * hide the same view after 1000 ms.
 */
package com.lorrarel.tik.ui;

import android.widget.ImageView;

import com.lorrarel.tik.util.CallbackScheduler;
import com.lorrarel.tik.util.callback.EventCallback;

class ImageViewCallback implements EventCallback {
    final AnimUtils parent;
    final ImageView view;
    final int resId;
    final AnimUtils.AnimEndCallback callback;

    ImageViewCallback(AnimUtils parent, ImageView view, int resId, AnimUtils.AnimEndCallback callback) {
        this.parent = parent;
        this.view = view;
        this.resId = resId;
        this.callback = callback;
    }

    @Override
    public void onEvent(Object... args) {
        parent.waitDialog.stop();
        view.setImageResource(resId);
        if (callback != null) {
            callback.onFinish();
        }
        CallbackScheduler.runDelayed(1000L, new HideViewCallback(this));
    }
}
