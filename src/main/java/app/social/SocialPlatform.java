/*
 * Lists the supported platforms, which key the handler and marker caches.
 */
package app.social;

public enum SocialPlatform {
    FACEBOOK,
    TWITTER,
    GOOGLE
}
