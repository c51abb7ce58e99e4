/*
 * Completes a pending Facebook authorization when the current profile changes.
 */
package app.social.facebook;

import android.util.Log;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

import java.util.Map;

import app.social.SocialPlatform;

class FacebookProfileListener extends ProfileTracker {
    final FacebookHandler manager;

    FacebookProfileListener(FacebookHandler facebookManager) {
        this.manager = facebookManager;
    }

    protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
        Log.e("FacebookHandler", "onCurrentProfileChanged");
        // Unlike authorize and the login callback, any non-null user info is accepted here, even
        // without nick_name. The callback is then cleared so it fires only once.
        Map<String, String> userInfo = this.manager.getUserInfo();
        if (userInfo != null && this.manager.authCallback != null) {
            this.manager.authCallback.onComplete(SocialPlatform.FACEBOOK, userInfo);
            this.manager.authCallback = null;
        }
    }
}
