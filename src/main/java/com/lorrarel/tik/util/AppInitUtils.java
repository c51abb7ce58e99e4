package com.lorrarel.tik.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

public class AppInitUtils {

    /**
     * The languages the user can pick, each name in its own language. Codes are the app language
     * keys saved by AppPrefs.setLanguageCode; "zh_tw" stands for Chinese as written in Taiwan.
     */
    private static final String[] LANGUAGE_NAMES = {
            "English", "العربية", "Español", "Português", "Bahasa Indonesia", "ภาษาไทย",
            "Tiếng Việt", "Türkçe", "हिन्दी", "한국어", "日本語", "繁體中文"
    };
    private static final String[] LANGUAGE_CODES = {
            "en", "ar", "es", "pt", "id", "th", "vi", "tr", "hi", "ko", "ja", "zh_tw"
    };

    public static String[] getLanguageNames() {
        return LANGUAGE_NAMES;
    }

    public static String[] getLanguageCodes() {
        return LANGUAGE_CODES;
    }

    /**
     * The saved app language key, "en" when none was picked.
     */
    public static String getLanguage() {
        return AppPrefs.getLanguageCode();
    }

    /**
     * The index of the saved language in getLanguageCodes(); 0 (English) when it is not listed.
     */
    public static int getSelectedLanguageIndex() {
        String code = getLanguage();
        for (int i = 0; i < LANGUAGE_CODES.length; i++) {
            if (LANGUAGE_CODES[i].equals(code)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Applies the saved language to the application's resources.
     */
    public static void init(Context context) {
        applyLanguage(context);
    }

    /**
     * Sets the saved language as the locale of the context's resources, so strings read after
     * this come in that language.
     */
    @SuppressWarnings("deprecation")
    public static void applyLanguage(Context context) {
        if (context == null) {
            return;
        }
        Locale locale = getLocale();
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, metrics);
    }

    /**
     * A context whose resources use the saved language, for Activity.attachBaseContext.
     */
    public static Context wrapContext(Context base) {
        if (base == null || Build.VERSION.SDK_INT < 17) {
            return base;
        }
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(getLocale());
        return base.createConfigurationContext(configuration);
    }

    /**
     * "zh_tw" becomes zh-TW; any other key is taken as a language code.
     */
    private static Locale getLocale() {
        String code = getLanguage();
        int separator = code.indexOf('_');
        if (separator > 0) {
            return new Locale(code.substring(0, separator), code.substring(separator + 1).toUpperCase(Locale.US));
        }
        return new Locale(code);
    }
}
