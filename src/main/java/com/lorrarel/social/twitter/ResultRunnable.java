/*
 * Carries an authorization error from ShareBridge to the UI thread. There it is reported, with the
 * original platform, message and code, to the handler's current share callback, which is then
 * cleared.
 */
package com.lorrarel.social.twitter;

import app.social.SocialPlatform;

class ResultRunnable implements Runnable {
    final ShareBridge delegate;
    final SocialPlatform platform;
    final String message;
    final int code;

    ResultRunnable(ShareBridge delegate, SocialPlatform platform, String message, int code) {
        this.delegate = delegate;
        this.platform = platform;
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        if (null != delegate.handler.shareCallback) {
            delegate.handler.shareCallback.onError(
                    platform, message, code
            );
        }
        delegate.handler.shareCallback = null;
    }
}
