/*
 * Builds a fixed lookup from the app's language keys to the codes sent to the translation service,
 * and TranslateLanguages holds the one shared instance. Most keys map to themselves, so the table
 * mainly works as a list of accepted keys: a key that is absent here makes TranslateLanguages fall
 * back to the "en" entry. Keys use underscores, while the Chinese values use hyphens.
 */
package com.lorrarel.tik.logic.translate;

import java.util.HashMap;

/**
 * Extends HashMap so the table can be filled once in the constructor. Nothing here blocks later
 * put or remove calls on the shared instance, and such calls would change lookups across the whole
 * app.
 */
final class LanguageCodeMap extends HashMap<String, String> {
    LanguageCodeMap() {
        // The "auto" entry is what getAutoLanguageCode returns, and LogicTranslateMgr sends it as
        // the source language.
        put("auto", "auto");
        put("af", "af");
        put("sq", "sq");
        put("ar", "ar");
        put("hy", "hy");
        put("az", "az");
        put("eu", "eu");
        put("be", "be");
        put("bn", "bn");
        put("bs", "bs");
        put("bg", "bg");
        put("ca", "ca");
        put("ceb", "ceb");
        put("ny", "ny");
        // Underscore keys become hyphenated codes: for example, zh_cn gives zh-cn. The zh_hk key
        // gets the same value as zh_tw.
        put("zh_cn", "zh-cn");
        put("zh_tw", "zh-tw");
        put("zh_hk", "zh-tw");
        put("co", "co");
        put("hr", "hr");
        put("cs", "cs");
        put("da", "da");
        put("nl", "nl");
        put("en", "en");
        put("eo", "eo");
        put("et", "et");
        put("tl", "tl");
        put("fi", "fi");
        put("fr", "fr");
        put("fy", "fy");
        put("gl", "gl");
        put("ka", "ka");
        put("de", "de");
        put("el", "el");
        put("gu", "gu");
        put("ht", "ht");
        put("ha", "ha");
        put("haw", "haw");
        put("iw", "iw");
        put("hi", "hi");
        put("hmn", "hmn");
        put("hu", "hu");
        put("is", "is");
        put("ig", "ig");
        put("id", "id");
        // Both id and in give id, so either key reaches the same service code.
        put("in", "id");
        put("ga", "ga");
        put("it", "it");
        put("ja", "ja");
        put("jw", "jw");
        put("kn", "kn");
        put("kk", "kk");
        put("km", "km");
        put("ko", "ko");
        put("ku", "ku");
        put("ky", "ky");
        put("lo", "lo");
        put("la", "la");
        put("lv", "lv");
        put("lt", "lt");
        put("lb", "lb");
        put("mk", "mk");
        put("mg", "mg");
        put("ms", "ms");
        put("ml", "ml");
        put("mt", "mt");
        put("mi", "mi");
        put("mr", "mr");
        put("mn", "mn");
        put("my", "my");
        put("ne", "ne");
        put("no", "no");
        put("ps", "ps");
        put("fa", "fa");
        put("pl", "pl");
        put("pt", "pt");
        put("ma", "ma");
        put("ro", "ro");
        put("ru", "ru");
        put("sm", "sm");
        put("gd", "gd");
        put("sr", "sr");
        put("st", "st");
        put("sn", "sn");
        put("sd", "sd");
        put("si", "si");
        put("sk", "sk");
        put("sl", "sl");
        put("so", "so");
        put("es", "es");
        put("su", "su");
        put("sw", "sw");
        put("sv", "sv");
        put("tg", "tg");
        put("ta", "ta");
        put("te", "te");
        put("th", "th");
        put("tr", "tr");
        put("uk", "uk");
        put("ur", "ur");
        put("uz", "uz");
        put("vi", "vi");
        put("cy", "cy");
        put("xh", "xh");
        put("yi", "yi");
        put("yo", "yo");
        put("zu", "zu");
    }
}
