/*
 * Reports a cancelled authorization to the handler's current share callback on the UI thread, then
 * clears that callback.
 */
package com.lorrarel.social.twitter;

import app.social.SocialPlatform;

class CancelRunnable implements Runnable {
    final ShareBridge delegate;
    final SocialPlatform platform;

    CancelRunnable(ShareBridge delegate, SocialPlatform platform) {
        this.delegate = delegate;
        this.platform = platform;
    }

    @Override
    public void run() {
        if (null != delegate.handler.shareCallback) {
            delegate.handler.shareCallback.onCancel(
                    platform
            );
        }
        // Clearing the callback ends this share, so later composer results find no callback to
        // report to.
        delegate.handler.shareCallback = null;
    }
}
