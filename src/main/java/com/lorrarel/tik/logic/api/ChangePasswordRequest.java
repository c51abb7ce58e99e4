/*
 * Describes a password change call: the three credential fields, set through the setters, become a
 * JSON body in getHttpEntity, which is sent to the change-password URL, and dePackage parses the
 * server reply.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class ChangePasswordRequest extends BaseRequest {

    private static final long serialVersionUID = 5575208447676723180L;
    private String newPassword;
    private String oldPassword;
    private String username;

    public ChangePasswordRequest() {
        // The id is fixed at construction, so each instance of this class carries the same command
        // id.
        setCommandId(5);
    }

    @Override
    public Object dePackage(String response) {
        Gson gson = new Gson();
        // The reply is read as a ChatAckResponse rather than a type of its own, and the caller
        // must cast the returned Object to use it.
        return gson.fromJson(response, ChatAckResponse.class);
    }

    @Override
    public String getHttpEntity() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    @Override
    public String getUrl() {
        return ServerUrls.changePassUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public int getMethod() {
        return 2;
    }

}
