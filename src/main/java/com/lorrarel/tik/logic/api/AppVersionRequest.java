/*
 * Builds the version-check call under command id 79. The body is this object written as Gson JSON,
 * and dePackage turns the reply text into an AppVersionResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

/**
 * 应用版本检测请求
 */
public class AppVersionRequest extends BaseRequest {

    private static final long serialVersionUID = 8465557035851172320L;

    public AppVersionRequest() {
        setCommandId(79);
    }

    public Object dePackage(String res) {
        return new Gson().fromJson(res, AppVersionResponse.class);
    }

    public String getContentType() {
        // No content type is set here, unlike the requests that send a JSON map.
        return null;
    }

    public String getHttpEntity() {
        return new Gson().toJson(this);
    }

    public int getMethod() {
        return 0;
    }

    public String getUrl() {
        return ServerUrls.checkVersionUrl;
    }
}
