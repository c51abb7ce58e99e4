/*
 * Sends command 176 to pushCallbackUrl with method code 1 and a JSON content type. The body is
 * built from a string map rather than from this object, and the reply is parsed into
 * EmptyResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class PushSettingRequest extends BaseRequest {
    private static final long serialVersionUID = -1261997827002589244L;
    /**
     * Only keys added by the setters reach the body, so an unset setting is absent rather than
     * null.
     */
    private Map<String, String> bodys = new HashMap<String, String>();

    public PushSettingRequest() {
        setCommandId(176);
    }

    @Override
    public Object dePackage(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, EmptyResponse.class);
    }

    @Override
    public String getContentType() {
        return "application/json;charset=UTF-8";
    }

    @Override
    public String getHttpEntity() {
        Gson gson = new Gson();
        return gson.toJson(bodys);
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getUrl() {
        return ServerUrls.pushCallbackUrl;
    }

    /**
     * Null or empty ids are skipped, which leaves any gid stored earlier in place.
     */
    public void setGid(String gid) {
        if (!StringUtils.isEmpty(gid)) {
            bodys.put("gid", gid);
        }
    }

    /**
     * Stored as a decimal string, so 2 is sent as the JSON string "2", not as a number.
     */
    public void setPushType(int pushType) {
        bodys.put("pushType", "" + pushType);
    }
}
