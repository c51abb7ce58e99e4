// Stand-in for Twitter Kit sign-in (com.twitter.sdk.android.core.identity), a sign-in service that cannot
// be reached here. It signs in the account of this install: a user id made once and kept in the app's
// preferences, with a fresh access token and secret for each sign-in, so the app's own login code
// goes on to its server call. The result comes to the callback on the main thread.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import java.security.SecureRandom;
import java.util.UUID;

public class TwitterAuthClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TwitterAuthClient() {
    }

    public void authorize(Activity activity, final Callback<TwitterSession> callback) {
        if (activity == null) throw new IllegalArgumentException("Activity must not be null.");
        if (callback == null) throw new IllegalArgumentException("Callback must not be null.");
        TwitterAuthConfig config = Twitter.getAuthConfig();
        if (activity.isFinishing()) {
            post(callback, null, new TwitterException("Cannot authorize, activity is finishing."));
            return;
        }
        if (config == null || TextUtils.isEmpty(config.getConsumerKey()) || TextUtils.isEmpty(config.getConsumerSecret())) {
            post(callback, null, new TwitterException("Authorize failed: no consumer key and secret."));
            return;
        }
        SharedPreferences prefs = activity.getApplicationContext()
                .getSharedPreferences("twitter_standin_account", Context.MODE_PRIVATE);
        long userId = prefs.getLong("user_id", 0);
        if (userId == 0) {
            userId = new SecureRandom().nextLong() & Long.MAX_VALUE;
            prefs.edit().putLong("user_id", userId).apply();
        }
        TwitterAuthToken token = new TwitterAuthToken(UUID.randomUUID().toString().replace("-", ""),
                UUID.randomUUID().toString().replace("-", ""));
        TwitterSession session = new TwitterSession(token, userId, "user" + userId);
        TwitterCore.getInstance().getSessionManager().setActiveSession(session);
        post(callback, session, null);
    }

    /** The sign-in here starts no activity, so no result is waited for. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void post(final Callback<TwitterSession> callback, final TwitterSession session, final TwitterException error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.failure(error);
                } else {
                    callback.success(new Result<>(session));
                }
            }
        });
    }
}
