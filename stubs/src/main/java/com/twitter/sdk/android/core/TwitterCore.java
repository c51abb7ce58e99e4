// Stand-in for Twitter Kit (com.twitter.sdk.android.core), a sign-in service that cannot be reached here.
package com.twitter.sdk.android.core;

/** Holds the sessions of the signed-in user. */
public class TwitterCore {
    private static TwitterCore instance;
    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();

    public static synchronized TwitterCore getInstance() {
        if (instance == null) {
            Twitter.getConfig();
            instance = new TwitterCore();
        }
        return instance;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }
}
