/*
 * Acts as a process-wide entry point that hands each platform request to a lazily created handler.
 * Each authorize or share call first fetches or creates the handler and fetches the cached
 * platform marker. It then re-initialises the handler before delegating to it. Activity results
 * are passed to every handler created so far.
 */
package app.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import app.social.callback.AuthCallback;
import app.social.callback.ShareCallback;
import app.social.facebook.FacebookHandler;
import app.social.google.GoogleHandler;
import app.social.model.SocialShareContent;
import com.lorrarel.social.twitter.TwitterShareHandler;

public class SocialManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built manager.
     */
    private static volatile SocialManager instance;
    private final Map<SocialPlatform, SocialHandler> handlers;
    private Context context;

    private SocialManager(Context context) {
        this.handlers = new HashMap<>();
        this.context = context;
    }

    /**
     * Only the first call's context is stored; the context passed on any later call is ignored.
     */
    public static SocialManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SocialManager.class) {
                if (instance == null) {
                    instance = new SocialManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null if getInstance has never been called.
     */
    public static SocialManager peekInstance() {
        return instance;
    }

    /**
     * Creates at most one handler per platform and reuses it afterwards. A null platform passes
     * the map lookup but throws in the switch.
     */
    public SocialHandler getHandler(SocialPlatform socialPlatform) {
        if (this.handlers.get(socialPlatform) == null) {
            switch (socialPlatform) {
                case FACEBOOK:
                    this.handlers.put(socialPlatform, new FacebookHandler());
                    break;
                case GOOGLE:
                    this.handlers.put(socialPlatform, new GoogleHandler());
                    break;
                case TWITTER:
                    this.handlers.put(socialPlatform, new TwitterShareHandler());
                    break;

            }
        }

        return this.handlers.get(socialPlatform);
    }

    /**
     * The handler is initialised on every call, not just the first, before authorize runs.
     */
    public void authorize(Activity activity, SocialPlatform socialPlatform, AuthCallback callback) {
        SocialHandler handle = getHandler(socialPlatform);
        PlatformFactory.PlatformMarker authParams = PlatformFactory.createPlatform(socialPlatform);
        handle.init(this.context, authParams);
        handle.authorize(activity, callback);
    }

    public void share(Activity activity, SocialPlatform socialPlatform, SocialShareContent shareContent2, ShareCallback callback) {
        SocialHandler handle = getHandler(socialPlatform);
        PlatformFactory.PlatformMarker pp = PlatformFactory.createPlatform(socialPlatform);
        handle.init(this.context, pp);
        handle.share(activity, shareContent2, callback);
    }

    /**
     * Each result goes to every created handler, and each handler decides whether the request is
     * its own.
     */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for (Map.Entry<SocialPlatform, SocialHandler> entry : this.handlers.entrySet()) {
            entry.getValue().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * getHandler creates the handler if none exists yet, so logout can run on a handler that was
     * never initialised.
     */
    public void logout(SocialPlatform platform) {
        SocialHandler socialHandler = getHandler(platform);
        if (socialHandler != null) {
            socialHandler.logout();
        }
    }

}
