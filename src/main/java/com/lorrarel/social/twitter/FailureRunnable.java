/*
 * Reports a failed share to the handler's current share callback with an empty message and code 0,
 * then clears that callback so nothing else is reported.
 */
package com.lorrarel.social.twitter;

import app.social.SocialPlatform;

class FailureRunnable implements Runnable {
    final TwitterShareHandler handler;

    FailureRunnable(TwitterShareHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (null != handler.shareCallback) {
            handler.shareCallback.onError(
                    SocialPlatform.TWITTER, "", 0
            );
        }
        handler.shareCallback = null;
    }
}
