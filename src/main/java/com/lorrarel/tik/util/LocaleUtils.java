/*
 * Returns the US locale for locale-independent formatting.
 */
package com.lorrarel.tik.util;

import java.util.Locale;

public class LocaleUtils {

    public static Locale getUsLocale() {
        return Locale.US;
    }
}
