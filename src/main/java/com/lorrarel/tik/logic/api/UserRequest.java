/*
 * POST with command id 33 to the share content URL. The Gson body is this object: the Principal in
 * body, type, and the base seq. nickname and uid are transient and travel only inside body, and
 * replies are parsed as ShareInfoResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class UserRequest extends BaseRequest {

    private static final long serialVersionUID = -2179492844722239859L;
    private Principal body = new Principal();
    private transient String nickname;
    private String type;
    private transient String uid;

    public UserRequest() {
        setCommandId(33);
    }

    @Override
    public Object dePackage(String content) {
        return new Gson().fromJson(content, ShareInfoResponse.class);
    }

    @Override
    public String getHttpEntity() {
        return new Gson().toJson(this);
    }

    public String getNickname() {
        return nickname;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public String getUrl() {
        return ServerUrls.shareContentUrl;
    }

    public void setNickname(String nickname) {
        // Both copies are kept: the transient field serves getNickname, and principal_name inside
        // body is what gets serialized.
        this.nickname = nickname;
        body.setPrincipal_name(nickname);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
        // uid works the same way: the field serves getUid, while principal_uid carries the value
        // in the request.
        body.setPrincipal_uid(uid);
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public int getMethod() {
        return HTTP_POST;
    }
}
