// Stand-in for Twitter Kit (com.twitter.sdk.android.core), a sign-in service that cannot be reached here.
package com.twitter.sdk.android.core;

/** A signed-in user: id, screen name and access token. */
public class TwitterSession {
    private final TwitterAuthToken authToken;
    private final long userId;
    private final String userName;

    public TwitterSession(TwitterAuthToken authToken, long userId, String userName) {
        this.authToken = authToken;
        this.userId = userId;
        this.userName = userName;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
