/*
 * Event callback that hides the image view held by its ImageViewCallback, which schedules it one
 * second after the final image is shown.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.util.callback.EventCallback;

class HideViewCallback implements EventCallback {
    final ImageViewCallback parent;

    HideViewCallback(ImageViewCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onEvent(Object... args) {
        parent.view.setVisibility(View.GONE);
    }
}
