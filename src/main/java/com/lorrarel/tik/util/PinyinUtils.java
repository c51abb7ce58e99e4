package com.lorrarel.tik.util;

import android.icu.text.Transliterator;

import java.util.Locale;

public class PinyinUtils {

    private static Transliterator transliterator;

    /**
     * Chinese characters become their pinyin without tone marks; other text is turned into plain
     * ASCII letters where it can be. The result is upper case, so it sorts and indexes by A-Z.
     */
    public static synchronized String toPinyin(String text) {
        if (text == null) {
            return null;
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text).toUpperCase(Locale.US);
    }
}
