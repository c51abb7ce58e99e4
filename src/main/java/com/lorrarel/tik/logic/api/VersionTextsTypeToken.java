/*
 * Subclassing TypeToken keeps HashMap<String, String> at runtime, so getType hands Gson the full
 * generic type.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class VersionTextsTypeToken
        extends TypeToken<HashMap<String, String>> {
    VersionTextsTypeToken(AppVersionResponse owner) {
    }
}
