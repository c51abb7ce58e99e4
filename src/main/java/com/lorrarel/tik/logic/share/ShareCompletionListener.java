/*
 * Relays share callbacks to ShareProvider as PlatformResultEvents, calling postPlatformResult
 * directly on error so the platform's status is kept as the error code. A completion on Facebook
 * or Twitter also calls LogicShareMgr.finishShare with 110 or 111, the same values as the share
 * keys, which sends the share report.
 */
package com.lorrarel.tik.logic.share;

import app.social.SocialPlatform;
import app.social.callback.ShareCallback;

class ShareCompletionListener implements ShareCallback {
    final ShareProvider owner;

    ShareCompletionListener(ShareProvider shareProvider) {
        owner = shareProvider;
    }

    @Override
    public void onError(SocialPlatform platform, String method, int status) {
        owner.postPlatformResult(platform, false, status);
    }

    @Override
    public void onComplete(SocialPlatform platform) {
        owner.postPlatformState(platform, true);
        if (platform == SocialPlatform.FACEBOOK) {
            LogicShareMgr.getInstance().finishShare(110);
        } else if (platform == SocialPlatform.TWITTER) {
            LogicShareMgr.getInstance().finishShare(111);
        }
    }

    @Override
    public void onCancel(SocialPlatform platform) {
        owner.postPlatformState(platform, false);
    }
}
