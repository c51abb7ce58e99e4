/*
 * Sets out the operations that each platform handler supplies to SocialManager. The manager calls
 * init with the platform's marker before every authorize or share, and forwards activity results
 * to onActivityResult.
 */
package app.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.social.callback.AuthCallback;
import app.social.callback.ShareCallback;
import app.social.model.SocialShareContent;

public interface SocialHandler {
    void init(Context context, PlatformFactory.PlatformMarker platformMarker);

    void authorize(Activity activity, AuthCallback authCallback);

    void share(Activity activity, SocialShareContent shareContent2, ShareCallback shareCallback);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void logout();
}
