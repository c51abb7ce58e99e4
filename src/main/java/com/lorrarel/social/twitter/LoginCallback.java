/*
 * Receives the result of a Twitter login and turns it into the app's authorization callback. A
 * missing session or token becomes an error. Otherwise the token and secret go to the listener in
 * a map, while the user id and name are only logged. SDK failures are passed on with their message
 * and cause.
 */
package com.lorrarel.social.twitter;

import android.util.Log;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import app.social.SocialPlatform;
import app.social.callback.AuthCallback;

import java.util.HashMap;
import java.util.Map;

class LoginCallback extends Callback<TwitterSession> {
    final TwitterShareHandler handler;
    final AuthCallback listener;

    LoginCallback(TwitterShareHandler handler, AuthCallback listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void success(Result<TwitterSession> result) {
        if (listener != null) {
            // A missing result, session data or auth token each counts as a failed login, which
            // keeps the token reads below from dereferencing null.
            if (result == null || result.data == null || result.data.getAuthToken() == null) {
                listener.onError(SocialPlatform.TWITTER, "Login failed", 0);
            } else {
                String data = "userid=" + result.data.getUserId();
                data += " username=" + result.data.getUserName();
                Log.e("TwitterHandler", "login success data=" + data);
                String paramVal = result.data.getUserId() + "";
                String paramVar_extend = result.data.getUserName();
                // The listener reads the token under param_val and the secret under
                // param_val_extend.
                Map<String, String> map = new HashMap<>(3);
                map.put("param_val", result.data.getAuthToken().token);
                map.put("param_val_extend", result.data.getAuthToken().secret);
                listener.onComplete(SocialPlatform.TWITTER, map);
            }
        }
    }

    @Override
    public void failure(TwitterException exception) {
        if (listener != null) {
            // The reason joins message and cause with a colon, so a failure with no cause gives
            // "message:null".
            listener.onError(SocialPlatform.TWITTER, exception.getMessage() + ":" + exception.getCause(), 0);
            Log.e("TwitterHandler", "login failure msg=" + exception.getMessage());
        }
    }
}
