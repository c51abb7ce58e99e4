/*
 * Wraps the version-check reply and, on first read, expands the changeLog JSON into the info's
 * texts map.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.util.StringUtils;

import java.util.HashMap;

public class AppVersionResponse extends BaseResponse {
    private static final long serialVersionUID = 8415501668260792801L;

    private AppVersionInfo data;

    /**
     * Parses only when data exists, changeLog is not blank per StringUtils.isBlank, and texts is
     * still null, so later calls reuse the map. Example: changeLog {"a":"b"} yields texts {a=b}.
     */
    public AppVersionInfo getData() {
        if ((this.data != null) && (!StringUtils.isBlank(this.data.changeLog))) {
            if (this.data.texts == null) {
                try {
                    // The type token gives Gson the HashMap<String, String> target. Any parse
                    // failure is swallowed and texts stays null, so the next call tries again and
                    // data is still returned.
                    this.data.texts = (HashMap<String, String>) new Gson().fromJson(this.data.changeLog, new VersionTextsTypeToken(AppVersionResponse.this).getType());
                } catch (Exception e) {
                }
            }
        }
        return this.data;
    }
}
