package com.lorrarel.tik.ui;

import android.widget.ImageView;

import com.lorrarel.tik.util.CallbackScheduler;
import com.lorrarel.tik.util.callback.EventCallback;

class ImageViewCallback implements EventCallback {
    final ViewAnimHelper parent;
    final ImageView view;
    final int resId;
    final ViewAnimHelper.AnimEndCallback callback;

    ImageViewCallback(ViewAnimHelper parent, ImageView view, int resId, ViewAnimHelper.AnimEndCallback callback) {
        this.parent = parent;
        this.view = view;
        this.resId = resId;
        this.callback = callback;
    }

    /**
     * The wait dialog closes and the final image shows first. Then the optional callback is
     * notified, and the view is hidden 1000 ms later.
     */
    @Override
    public void onCallback(Object... args) {
        parent.waitDialog.dismiss();
        view.setImageResource(resId);
        if (callback != null) {
            callback.onFinish();
        }
        CallbackScheduler.runDelayed(1000L, new HideViewCallback(this));
    }
}
