/*
 * Fetches a channel list from ServerUrls.paymentChannelUrl under command id 103. It sends no body
 * and passes pkgId and code as URL parameters through addUrlParams. The reply is parsed into
 * ChannelListResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class ChannelListRequest extends BaseRequest {

    private static final long serialVersionUID = -93730877555717026L;

    private String pkgId;
    private String code;
    public ChannelListRequest() {
        setCommandId(103);
    }

    @Override
    public Object dePackage(String res)
    {
        Gson gson = new Gson();
        return gson.fromJson(res, ChannelListResponse.class);
    }

    @Override
    public String getContentType() {
        return null;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getHttpEntity() {
        return null;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    public String getPkgId() {
        return pkgId;
    }

    @Override
    public String getUrl() {
        return ServerUrls.paymentChannelUrl;
    }

    /**
     * A null value updates the field but adds no URL parameter, so the parameter is sent only for
     * non-null codes. setPkgId follows the same rule.
     */
    public void setCode(String val) {
        this.code = val;
        if(val != null) {
            addUrlParams("code", code);
        }
    }
    public void setPkgId(String pkgId) {
        this.pkgId = pkgId;
        if (pkgId != null) {
            addUrlParams("pkgId",this.pkgId);
        }
    }
}
