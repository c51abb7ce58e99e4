/*
 * Acts as the authorization callback when a share starts without an active Twitter session.
 * Success goes straight on to sending the share with the stored activity and content. Errors and
 * cancels are posted to the UI thread, where ResultRunnable or CancelRunnable reports them to the
 * handler's share callback and ends the share.
 */
package com.lorrarel.social.twitter;

import android.app.Activity;

import app.social.SocialPlatform;
import app.social.callback.AuthCallback;
import app.social.callback.ShareCallback;
import app.social.model.SocialShareContent;

import java.util.Map;

class ShareBridge implements AuthCallback {
    final TwitterShareHandler handler;
    final Activity activity;
    final SocialShareContent content;
    final ShareCallback callback;

    ShareBridge(TwitterShareHandler handler, Activity activity, SocialShareContent content, ShareCallback callback) {
        this.handler = handler;
        this.activity = activity;
        this.content = content;
        this.callback = callback;
    }

    @Override
    public void onComplete(SocialPlatform platform, Map<String, String> map) {
        handler.sendShare(activity, content, callback);
    }

    @Override
    public void onError(SocialPlatform platform, String reason, int errorCode) {
        activity.runOnUiThread(new ResultRunnable(
                this, platform, reason, errorCode
        ));
    }

    @Override
    public void onCancel(SocialPlatform platform) {
        activity.runOnUiThread(new CancelRunnable(
                this, platform
        ));
    }
}
