/*
 * Request with command id 135 whose URL is built from an operation type and a uid. Both values are
 * also sent as a JSON body, and the reply is parsed into a SimpleAckResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.util.StringUtils;

public class UserOperationRequest extends BaseRequest {
    private static final long serialVersionUID = 4024608872618042325L;

    private String opType;
    private String uid;

    public UserOperationRequest() {
        super.setCommandId(135);
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getUrl() {
        // Arguments go to StringUtils.format in this order, opType first and uid second, so the
        // pattern must expect them that way.
        return StringUtils.format(ServerUrls.relationUrlFormat, getOpType(), getUid());
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public String getHttpEntity() {
        // The JSON body repeats opType and uid alongside any inherited fields.
        return new Gson().toJson(this);
    }

    @Override
    public Object dePackage(String jsonBody) {
        return new Gson().fromJson(jsonBody, SimpleAckResponse.class);
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
