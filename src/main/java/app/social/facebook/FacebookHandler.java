/*
 * Connects the Facebook SDK to the generic handler contract for login, sharing and logout.
 * authorize returns cached user info at once when a profile name is known. Otherwise it starts a
 * login and registers FacebookLoginCallback, plus the token and profile trackers. The pending
 * authCallback is delivered once and then cleared by whichever of these reacts first. share builds
 * SDK content with FacebookShareContentFactory and shows a ShareDialog. In both flows the SDK
 * reports back through onActivityResult and the CallbackManager created for that call.
 */
package app.social.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.ShareDialog;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import app.social.PlatformFactory;
import app.social.SocialHandler;
import app.social.SocialPlatform;
import app.social.callback.AuthCallback;
import app.social.callback.ShareCallback;
import app.social.model.SocialShareContent;

public class FacebookHandler implements SocialHandler {
    public static final String[] READ_PERMISSIONS = new String[]{"public_profile"};
    private CallbackManager callbackManager;
    private AccessTokenTracker accessTokenTracker;
    private ProfileTracker profileTracker;

    /**
     * Package-visible so that the login callback and the profile listener can deliver the result
     * and null it, keeping delivery to one.
     */
    AuthCallback authCallback;
    ShareDialog shareDialog;

    /**
     * The manager is dropped after a single result. Later results are ignored until the next
     * authorize or share creates a new one.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.callbackManager != null) {
            this.callbackManager.onActivityResult(requestCode, resultCode, data);
            this.callbackManager = null;
        }
    }

    final Map<String, String> getUserInfo() {
        return buildUserInfo(AccessToken.getCurrentAccessToken());
    }

    /**
     * The platform marker is ignored; only the SDK is initialised with the context.
     */
    public void init(Context context, PlatformFactory.PlatformMarker platformMarker) {
        FacebookSdk.sdkInitialize(context);
    }

    public void authorize(Activity activity, AuthCallback authCallback) {
        try {
            this.authCallback = authCallback;
            Map<String, String> userInfo = getUserInfo();
            // Only a map holding a profile name counts as already signed in; a valid token without
            // a profile still triggers a login.
            if (userInfo == null || !userInfo.containsKey("nick_name")) {
                // The login is started before the CallbackManager is created and registered. This
                // works because the outcome arrives later through onActivityResult.
                LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(READ_PERMISSIONS));
                this.callbackManager = CallbackManager.Factory.create();
                LoginManager.getInstance().registerCallback(this.callbackManager, new FacebookLoginCallback(this));
                this.accessTokenTracker = new FacebookAccessTokenListener(this);
                this.profileTracker = new FacebookProfileListener(this);
                return;
            }
            if (this.authCallback != null) {
                this.authCallback.onComplete(SocialPlatform.FACEBOOK, userInfo);
                this.authCallback = null;
            }
        } catch (Exception e) {
            // Any exception ends in onError with code 0, through the callback parameter rather
            // than the field.
            Log.e("FacebookHandler", "authorize error", e);
            if (authCallback != null) {
                authCallback.onError(SocialPlatform.FACEBOOK, "authorize exception", 0);
            }
        }
    }

    public void share(Activity activity, SocialShareContent shareContent2, ShareCallback shareCallback) {
        try {
            // A fresh dialog and CallbackManager are created on every share, replacing any left
            // from an earlier call.
            this.shareDialog = new ShareDialog(activity);
            this.callbackManager = CallbackManager.Factory.create();
            this.shareDialog.registerCallback(this.callbackManager, new FacebookShareCallback(this, shareCallback));
            FacebookShareContentFactory fShareContent;
            // Content that is already a FacebookShareContentFactory is used as is; anything else
            // is copied into a new one.
            if (shareContent2 instanceof FacebookShareContentFactory) {
                fShareContent = (FacebookShareContentFactory) shareContent2;
            } else {
                fShareContent = new FacebookShareContentFactory(shareContent2);
            }
            // canShow is checked against the concrete content class, and unsupported content is
            // reported with code 2000.
            if (ShareDialog.canShow(fShareContent.getShareContent().getClass())) {
                this.shareDialog.show(fShareContent.getShareContent());
            } else if (shareCallback != null) {
                shareCallback.onError(SocialPlatform.FACEBOOK, "share fail no support", 2000);
            }
        } catch (Exception e) {
            if (shareCallback != null) {
                shareCallback.onError(SocialPlatform.FACEBOOK, "share fail error", 0);
            }
        }
    }

    public void logout() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Returns null when the token is null or expired and there is no current profile. With a
     * profile but no valid token, the map holds only nick_name and, if present, picture. The
     * expiry is stored as whole seconds: an expiry of 5,000,999 ms becomes "5000".
     */
    final Map<String, String> buildUserInfo(AccessToken token) {
        Map<String, String> userInfo = null;
        if (!(token == null || token.isExpired())) {
            userInfo = new LinkedHashMap<>();
            userInfo.put("param_val", token.getToken());
            userInfo.put("param_val_extend", token.getUserId());
            userInfo.put("expires_in", "" + token.getExpires().getTime() / 1000L);
        }
        Profile profile = Profile.getCurrentProfile();
        if (profile != null) {
            // Asks for a 100 by 100 picture URI, which is added only when it is non-null.
            Uri profilePicture = profile.getProfilePictureUri(100, 100);
            String name = profile.getName();
            if (userInfo == null) {
                userInfo = new LinkedHashMap<>();
            }
            userInfo.put("nick_name", name);
            if (profilePicture != null) {
                userInfo.put("picture", profilePicture.toString());
            }
        }
        return userInfo;
    }

}
