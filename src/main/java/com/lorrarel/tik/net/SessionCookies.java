package com.lorrarel.tik.net;

import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.StringUtils;

import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The server session kept across requests: the JSESSIONID and token cookies. They are stored in
 * AppPrefs, sent back on every request, and together give the key of encrypted response bodies.
 */
final class SessionCookies {

    private static final String SESSION_COOKIE = "JSESSIONID";
    private static final String TOKEN_COOKIE = "token";
    private static final int KEY_LENGTH = 24;

    private SessionCookies() {
    }

    /**
     * Adds the stored cookies as one Cookie header; nothing is added while none is stored.
     */
    static void AddCookies(Request.Builder builder) {
        String jsession = AppPrefs.getJsession();
        String token = AppPrefs.getCookiesToken();
        StringBuilder cookie = new StringBuilder();
        if (!StringUtils.isEmpty(jsession)) {
            cookie.append(SESSION_COOKIE).append('=').append(jsession);
        }
        if (!StringUtils.isEmpty(token)) {
            if (cookie.length() > 0) {
                cookie.append("; ");
            }
            cookie.append(TOKEN_COOKIE).append('=').append(token);
        }
        if (cookie.length() > 0) {
            builder.addHeader("Cookie", cookie.toString());
        }
    }

    /**
     * Stores the session and token cookies the response sets, and returns the values now in
     * force: [session, token], each null when none was ever set.
     */
    static String[] SaveCookies(Response response) {
        List<String> headers = response.headers("Set-Cookie");
        for (String header : headers) {
            String pair = header;
            int end = pair.indexOf(';');
            if (end >= 0) {
                pair = pair.substring(0, end);
            }
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String name = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1).trim();
            if (SESSION_COOKIE.equalsIgnoreCase(name)) {
                AppPrefs.setJsession(value);
            } else if (TOKEN_COOKIE.equalsIgnoreCase(name)) {
                AppPrefs.setCookiesToken(value);
            }
        }
        return new String[]{AppPrefs.getJsession(), AppPrefs.getCookiesToken()};
    }

    /**
     * The 24-byte triple-DES key of an encrypted body: the UTF-8 bytes of session followed by
     * token, cut to 24 bytes or filled up with zero bytes. A null value counts as empty.
     */
    static byte[] getKey(String session, String token) {
        String text = (session == null ? "" : session) + (token == null ? "" : token);
        byte[] source = text.getBytes(StandardCharsets.UTF_8);
        byte[] key = new byte[KEY_LENGTH];
        System.arraycopy(source, 0, key, 0, Math.min(source.length, KEY_LENGTH));
        return key;
    }
}
