/*
 * Static lookups over one shared LanguageCodeMap. A key missing from the map, including null,
 * resolves to the English entry; for example, "xx" gives "en".
 */
package com.lorrarel.tik.logic.translate;

import com.lorrarel.tik.util.AppInitUtils;

import java.util.HashMap;

public class TranslateLanguages {
    public static final HashMap<String, String> LANGUAGE_CODES = new LanguageCodeMap();

    public static String getLanguageCode(String languageCode) {
        if (LANGUAGE_CODES.containsKey(languageCode)) {
            return LANGUAGE_CODES.get(languageCode);
        }
        return LANGUAGE_CODES.get("en");
    }

    public static String getCurrentLanguageCode() {
        return getLanguageCode(AppInitUtils.getLanguage());
    }

    public static String getAutoLanguageCode() {
        return LANGUAGE_CODES.get("auto");
    }
}
