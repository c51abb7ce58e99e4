/*
 * Callback run after FullscreenDialog's show delay; it calls showImmediately(), which does nothing
 * if dismiss() has cleared the pending show.
 */
package com.lorrarel.tik.ui.dialog;

import com.lorrarel.tik.util.callback.EventCallback;

class FullscreenDelayCallback implements EventCallback {
    final FullscreenDialog dialog;

    FullscreenDelayCallback(FullscreenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onEvent(Object... args) {
        dialog.showImmediately();
    }
}
