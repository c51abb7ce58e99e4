/*
 * Reports how a share ended: completed, failed with a message and status code, or cancelled.
 */
package app.social.callback;

import app.social.SocialPlatform;

/**
 * Outcome of SocialManager.share.
 */
public interface ShareCallback {
    void onComplete(SocialPlatform platform);

    void onError(SocialPlatform platform, String message, int status);

    void onCancel(SocialPlatform platform);
}
