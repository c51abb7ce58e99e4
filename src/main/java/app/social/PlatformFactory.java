/*
 * Builds and caches one platform marker per social platform, in a static map shared by every
 * caller. createPlatform first looks in the map, then creates a new marker and stores it. Later
 * calls for the same platform get the same instance back. The Twitter marker is the only one that
 * carries data: a key and a secret.
 */
package app.social;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlatformFactory {
    /**
     * Keyed by platform in insertion order. Entries are only added, never removed, so each marker
     * lives as long as the class.
     */
    public static Map<SocialPlatform, PlatformMarker> platformHandlers = new LinkedHashMap<>();

    public static class FacebookPlatform implements PlatformMarker {
    }

    public static class GooglePlatform implements PlatformMarker {
    }

    public static interface PlatformMarker {
    }

    public static class TwitterCredentials implements PlatformMarker {
        /**
         * Both fields stay null until setKey and setSecret are called.
         */
        private String key;
        private String secret;

        public String getKey() {
            return key;
        }

        public String getSecret() {
            return secret;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }
    }

    public static PlatformMarker createPlatform(SocialPlatform platform) {
        // A null platform gets no cached entry, so the switch below throws a NullPointerException.
        PlatformMarker handle = platformHandlers.get(platform);
        if (handle != null) {
            return handle;
        }
        switch (platform) {
            case FACEBOOK:
                handle = new FacebookPlatform();
                break;
            case GOOGLE:
                handle = new GooglePlatform();
                break;
            case TWITTER:
                handle = new TwitterCredentials();
                break;
        }
        // Stays null only for an enum constant the switch does not cover; such a null is returned
        // without being cached.
        if (handle != null) {
            platformHandlers.put(platform, handle);
        }

        return handle;
    }
}
