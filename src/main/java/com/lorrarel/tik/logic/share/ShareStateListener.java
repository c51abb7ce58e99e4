/*
 * Maps every share callback to ShareProvider.postPlatformState. A completion posts state 0, and an
 * error or cancel posts state 1, always with error code 0; no share report is sent. ShareProvider
 * passes it to its platform share calls.
 */
package com.lorrarel.tik.logic.share;

import app.social.SocialPlatform;
import app.social.callback.ShareCallback;

class ShareStateListener implements ShareCallback {
    final ShareProvider owner;

    ShareStateListener(ShareProvider shareProvider) {
        owner = shareProvider;
    }

    @Override
    public void onError(SocialPlatform platform, String method, int status) {
        owner.postPlatformState(platform, false);
    }

    @Override
    public void onComplete(SocialPlatform platform) {
        owner.postPlatformState(platform, true);

    }

    @Override
    public void onCancel(SocialPlatform platform) {
        owner.postPlatformState(platform, false);
    }
}
