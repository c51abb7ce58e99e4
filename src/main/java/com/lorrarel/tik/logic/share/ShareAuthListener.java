/*
 * Turns sign-in callbacks into ShareProvider.postShareResult calls. A completion gives code 0 with
 * the platform's result map, while an error gives 1 and a cancel gives 900, both without a map.
 * ShareProvider.authorize makes a fresh one per call.
 */
package com.lorrarel.tik.logic.share;

import java.util.Map;

import app.social.SocialPlatform;
import app.social.callback.AuthCallback;

class ShareAuthListener implements AuthCallback {
    final ShareProvider owner;

    ShareAuthListener(ShareProvider shareProvider) {
        owner = shareProvider;
    }

    @Override
    public void onComplete(SocialPlatform platform, Map<String, String> mapResult) {
        owner.postShareResult(platform, 0, mapResult);
    }

    @Override
    public void onError(SocialPlatform platform, String method, int status) {
        owner.postShareResult(platform, 1, null);
    }

    @Override
    public void onCancel(SocialPlatform platform) {
        owner.postShareResult(platform, 900, null);
    }
}
