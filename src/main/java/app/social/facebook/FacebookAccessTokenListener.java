/*
 * Watches for changes to the Facebook access token on behalf of a FacebookHandler. On each change
 * it only writes a log entry.
 */
package app.social.facebook;

import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

/**
 * The SDK tracker base class begins tracking as soon as an instance is constructed.
 */
class FacebookAccessTokenListener extends AccessTokenTracker {
    final FacebookHandler manager;

    FacebookAccessTokenListener(FacebookHandler facebookManager) {
        this.manager = facebookManager;
    }

    protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
        Log.e("FacebookHandler", "onCurrentAccessTokenChanged");
    }
}
