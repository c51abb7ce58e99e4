package com.lorrarel.tik.util;

import android.util.Patterns;

import java.util.Locale;

public class StringUtils {

    private static final String[] VIDEO_SUFFIXES = {
            ".mp4", ".3gp", ".3gpp", ".mov", ".avi", ".mkv", ".webm", ".m4v", ".flv", ".wmv", ".ts"
    };

    /**
     * True for null as well as for a zero-length text.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNullOrEmpty(String str) {
        return isEmpty(str);
    }

    public static boolean isEmptyOrNull(String str) {
        return isEmpty(str);
    }

    /**
     * True only for null; an empty text is not null.
     */
    public static boolean isNull(String str) {
        return str == null;
    }

    /**
     * True for null, for an empty text and for a text of whitespace only.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isBlankOrNull(String str) {
        return isBlank(str);
    }

    /**
     * True when the text holds something besides whitespace.
     */
    public static boolean hasText(String str) {
        return !isBlank(str);
    }

    /**
     * True for a non-empty text of ASCII digits only.
     */
    public static boolean isNumeric(String str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmail(String str) {
        return !isBlank(str) && Patterns.EMAIL_ADDRESS.matcher(str.trim()).matches();
    }

    public static boolean isValidEmail(String str) {
        return isEmail(str);
    }

    /**
     * True when the path or url ends with a known video file suffix, in any case.
     */
    public static boolean isVideoFile(String path) {
        if (isEmpty(path)) {
            return false;
        }
        String lower = path.toLowerCase(Locale.US);
        int query = lower.indexOf('?');
        if (query >= 0) {
            lower = lower.substring(0, query);
        }
        for (String suffix : VIDEO_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static String format(String format, Object... args) {
        return String.format(format, args);
    }

    public static String format(Locale locale, String format, Object... args) {
        return String.format(locale, format, args);
    }

    /**
     * The value with exactly the given number of decimals, e.g. 1.6 and 2 give "1.60". The US
     * locale keeps the point as the decimal separator.
     */
    public static String formatDecimal(double value, int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", value);
    }

    /**
     * Line breaks, tabs and other control characters are dropped, and the result is trimmed.
     */
    public static String sanitize(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!Character.isISOControl(c)) {
                builder.append(c);
            }
        }
        return builder.toString().trim();
    }

    /**
     * Like sanitize, and runs of whitespace inside the text become one space.
     */
    public static String normalize(String str) {
        String text = sanitize(str);
        if (text == null) {
            return null;
        }
        return text.replaceAll("\\s+", " ");
    }
}
