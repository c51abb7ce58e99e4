/*
 * Drives Twitter login and sharing for the app's social layer. share stores the caller's callback
 * in a field. It then sends at once when a session is active, or logs in first through a
 * ShareBridge that continues the share. Outcomes reach that field from onActivityResult, the
 * UI-thread runnables or the broadcast receiver. init sets up the SDK that the session lookups
 * depend on.
 */
package com.lorrarel.social.twitter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import app.social.PlatformFactory;
import app.social.SocialHandler;
import app.social.SocialPlatform;
import app.social.callback.AuthCallback;
import app.social.callback.ShareCallback;
import app.social.model.SocialShareContent;

public class TwitterShareHandler implements SocialHandler {

    // 登录句柄
    private TwitterAuthClient loginManager;
    /**
     * Static, so the SDK is initialized once per process however many handlers exist.
     */
    private static boolean initialized = false;

    /**
     * Package-private so the runnables in this package can report to it and clear it. It holds
     * only the callback of the latest share.
     */
    ShareCallback shareCallback;

    /**
     * Content that is not already a TwitterComposerShare is copied into one. Any exception,
     * including an unsupported share type, is posted to the UI thread as a FailureRunnable.
     */
    final void sendShare(Activity activity, SocialShareContent shareContent, ShareCallback shareCallback) {
        try {

            TwitterSession atoken = TwitterCore.getInstance().getSessionManager().getActiveSession();

            TwitterComposerShare composerShare;
            if (shareContent instanceof TwitterComposerShare) {
                composerShare = (TwitterComposerShare) shareContent;
            } else {
                composerShare = new TwitterComposerShare(shareContent);
            }
            composerShare.share(activity, atoken);
        } catch (Exception e) {

            e.printStackTrace();
            activity.runOnUiThread(new FailureRunnable(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result, whatever its request code, goes to a pending login client first. Dropping
        // the client afterwards makes the next authorize build a fresh one.
        if (null != loginManager) {
            // 处理登录结果
            loginManager.onActivityResult(requestCode, resultCode, data);
            loginManager = null;
        }
        if (requestCode == 9002) {
            handleComposerResult(resultCode, data);
        }
    }

    @Override
    public void init(Context context, PlatformFactory.PlatformMarker marker) {
        if (!initialized) {
            // If the factory returns any other type for this platform, this cast throws
            // ClassCastException.
            PlatformFactory.TwitterCredentials credentials = (PlatformFactory.TwitterCredentials) PlatformFactory.createPlatform(SocialPlatform.TWITTER);
            TwitterConfig.Builder builder = new TwitterConfig.Builder(context.getApplicationContext())
                    .logger(new DefaultLogger(7))
                    .twitterAuthConfig(new TwitterAuthConfig(credentials.getKey(), credentials.getSecret()))
                    .debug(true);
            Twitter.initialize(builder.build());
            initialized = true;
        }
    }

    /**
     * 授权获取 accessToken
     */
    @Override
    public void authorize(Activity activity, AuthCallback callback) {

        if (null == loginManager) {
            loginManager = new TwitterAuthClient();
        }
        try {
            loginManager.authorize(activity, new LoginCallback(this, callback));
        } catch (Exception exception) {
            if (callback != null) {
                callback.onError(SocialPlatform.TWITTER, exception.getMessage() + ":" + exception.getCause(), 0);
                Log.e("TwitterHandler", "login error msg=" + exception.getMessage());
            }
        }
    }

    @Override
    public void share(Activity activity, SocialShareContent content, ShareCallback callback) {
        shareCallback = callback;
        try {
            TwitterSession atoken = TwitterCore.getInstance().getSessionManager().getActiveSession();
            // With no active session, authorize first and let ShareBridge send the share on
            // success.
            if (null == atoken) {
                // not authorize
                authorize(activity, new ShareBridge(this, activity, content, callback));
            } else {
                sendShare(activity, content, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions thrown here, such as from the session lookup, are reported directly on
            // the calling thread, unlike the posted failures in sendShare.
            if (null != shareCallback) {
                shareCallback.onError(SocialPlatform.TWITTER, "share error=" + e.getMessage(), 0);
            }
        }
    }

    /**
     * Maps the 9002 result: OK completes, CANCELED cancels, and any other code is an error with a
     * null message. The callback is cleared in every case, so each share is reported at most once
     * here.
     */
    private void handleComposerResult(int resultCode, Intent data) {

        if (null != shareCallback) {
            if (resultCode == Activity.RESULT_OK) {
                shareCallback.onComplete(SocialPlatform.TWITTER);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                shareCallback.onCancel(SocialPlatform.TWITTER);

            } else {
                shareCallback.onError(SocialPlatform.TWITTER, null, 0);

            }
        }

        shareCallback = null;
    }

    /**
     * Read by TwitterShareResultReceiver, which reports broadcasts to this same callback.
     */
    public ShareCallback getCallback() {
        return shareCallback;
    }

    @Override
    public void logout() {
        // Only the active session is cleared, so the next share goes through authorization again.
        SessionManager<TwitterSession> session = TwitterCore.getInstance().getSessionManager();
        if (null != session) {
            session.clearActiveSession();
        }
    }
}
