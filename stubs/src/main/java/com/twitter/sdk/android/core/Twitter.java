// Stand-in for Twitter Kit (com.twitter.sdk.android.core), a sign-in service that cannot be reached here.
package com.twitter.sdk.android.core;

/** Process-wide Twitter Kit setup. */
public class Twitter {
    private static TwitterConfig config;

    public static synchronized void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
        if (twitterConfig.logger != null) twitterConfig.logger.log(android.util.Log.DEBUG, "Twitter initialized");
    }

    static synchronized TwitterConfig getConfig() {
        if (config == null) throw new IllegalStateException("Must initialize Twitter before using getInstance()");
        return config;
    }

    /** The app's consumer key and secret; kept for the sign-in client. */
    public static TwitterAuthConfig getAuthConfig() {
        return getConfig().twitterAuthConfig;
    }

    public static android.content.Context getContext() {
        return getConfig().context;
    }
}
