/*
 * Translates tweet composer broadcasts into calls on the share callback held by the Twitter
 * handler. Upload success completes the share, compose cancel cancels it, and any other action is
 * an error with message "failed". The callback is looked up again through SocialManager on each
 * use, and it is not cleared.
 */
package com.lorrarel.social.twitter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.social.SocialManager;
import app.social.SocialPlatform;
import app.social.callback.ShareCallback;

/**
 * Receives the tweet composer's SUCCESS and CANCEL broadcasts to report the share status.
 * UPLOAD_SUCCESS = "com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS";
 * TWEET_COMPOSE_CANCEL = "com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL";
 */

public class TwitterShareResultReceiver extends BroadcastReceiver {

    public ShareCallback getCallback() {
        // Returns null when no Twitter handler is registered; the cast throws if the registered
        // handler is of another type.
        TwitterShareHandler handler = (TwitterShareHandler) SocialManager.peekInstance().getHandler(SocialPlatform.TWITTER);
        if (null != handler) {
            return handler.getCallback();
        }
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS".equals(intent.getAction())) {
            if (null != getCallback()) {
                getCallback().onComplete(SocialPlatform.TWITTER);
            }
        } else if ("com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL".equals(intent.getAction())) {
            if (null != getCallback()) {
                getCallback().onCancel(SocialPlatform.TWITTER);
            }
        } else {
            // failure
            if (null != getCallback()) {
                getCallback().onError(SocialPlatform.TWITTER, "failed", 0);
            }
        }
    }
}
