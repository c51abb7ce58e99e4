/*
 * Gson wrappers that share one Gson instance, created on first use under the class lock both
 * methods hold.
 */
package com.lorrarel.tik.logic;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

class JsonUtils {
    static Gson gson;

    JsonUtils() {
    }

    public static synchronized String toJson(Object src) {
        // Null input gives null rather than the JSON text "null".
        if (src == null) {
            return null;
        }
        if (gson == null) {
            gson = new Gson();
        }
        if (gson != null) {
            return gson.toJson(src);
        }
        return null;
    }

    public static synchronized Object fromJson(String json, Class<?> classOfT) {
        // Null or empty json, or a null class, gives null. Malformed JSON is printed and also
        // gives null, so callers cannot tell it from empty input.
        if (json == null || json.length() == 0 || classOfT == null) {
            return null;
        }
        if (gson == null) {
            gson = new Gson();
        }
        if (gson != null) {
            try {
                return gson.fromJson(json, classOfT);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
