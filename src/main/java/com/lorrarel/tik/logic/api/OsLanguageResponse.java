/*
 * Reply to OsLanguageRequest; Gson fills osLanguage from the JSON field of the same name.
 */
package com.lorrarel.tik.logic.api;

public class OsLanguageResponse extends BaseResponse {
    private static final long serialVersionUID = -3296640446897313781L;
    private String osLanguage;

    public String getOsLanguage() {
        return this.osLanguage;
    }
}
