/*
 * Turns the Facebook login outcome into one call on the handler's pending authCallback, and clears
 * the callback once it has been used. Each method does nothing when no callback is pending.
 */
package app.social.facebook;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import java.util.Map;

import app.social.SocialPlatform;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    final FacebookHandler manager;

    FacebookLoginCallback(FacebookHandler facebookManager) {
        this.manager = facebookManager;
    }

    public void onSuccess(LoginResult loginResult) {
        if (this.manager.authCallback != null) {
            AccessToken token = loginResult.getAccessToken();
            Map<String, String> userInfo = this.manager.buildUserInfo(token);
            // A map without nick_name returns with no call and leaves authCallback set.
            // FacebookProfileListener can then complete it once the profile loads.
            if (userInfo != null) {
                if (userInfo.containsKey("nick_name")) {
                    this.manager.authCallback.onComplete(SocialPlatform.FACEBOOK, userInfo);
                    this.manager.authCallback = null;
                    return;
                }
                return;
            }
            // Reached only when the token is null or expired and no profile exists.
            this.manager.authCallback.onError(SocialPlatform.FACEBOOK, "Login failed", 0);
            this.manager.authCallback = null;
        }
    }

    public void onCancel() {
        if (this.manager.authCallback != null) {
            this.manager.authCallback.onCancel(SocialPlatform.FACEBOOK);
            this.manager.authCallback = null;
        }
    }

    public void onError(FacebookException error) {
        if (this.manager.authCallback != null) {
            // The message and the cause are joined with a colon; a missing cause appears as the
            // text "null".
            this.manager.authCallback.onError(SocialPlatform.FACEBOOK, error.getMessage() + ":" + error.getCause(), 0);
            this.manager.authCallback = null;
        }
    }
}
