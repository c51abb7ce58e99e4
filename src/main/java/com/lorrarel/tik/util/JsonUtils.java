/*
 * Thin Gson wrappers for turning objects into JSON and parsing objects and lists; each call builds
 * a new Gson with default settings.
 */
package com.lorrarel.tik.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    public static String toJson2(Object object) {
        return new Gson().toJson(object);
    }

    public static <T> List<T> fromJsonList(String json, Type type) {
        // Has no empty check, unlike fromJsonArrayList and fromJson2, which return null for empty
        // input before parsing; the result has whatever type the given Type describes.
        return new Gson().fromJson(json, type);
    }

    public static <T> ArrayList<T> fromJsonArrayList(String json, Type type) {
        if (StringUtils.isEmpty(json)) {
            return null;
        } else {
            return new Gson().fromJson(json, type);
        }
    }

    public static <T> T fromJson2(String json, Class<T> classOfT) {
        if (StringUtils.isEmpty(json)) {
            return null;
        } else {
            return new Gson().fromJson(json, classOfT);
        }
    }

}
