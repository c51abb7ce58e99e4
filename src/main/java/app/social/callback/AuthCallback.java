package app.social.callback;

import java.util.Map;

import app.social.SocialPlatform;

/**
 * Outcome of SocialManager.authorize. onComplete carries the platform's user data, e.g. a token,
 * an id, "nick_name" and "picture".
 */
public interface AuthCallback {
    void onComplete(SocialPlatform platform, Map<String, String> result);

    void onError(SocialPlatform platform, String message, int status);

    void onCancel(SocialPlatform platform);
}
