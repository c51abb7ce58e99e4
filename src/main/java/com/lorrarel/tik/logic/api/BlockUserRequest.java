/*
 * Sends an account name and a reason under command id 142. The body is the Gson JSON of this
 * object, and the reply is read as a BlockUserResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class BlockUserRequest extends BaseRequest {

    private static final long serialVersionUID = -1496645829681810405L;
    /**
     * Gson writes each field under its own name, accountName and reason; a field left null is left
     * out of the body.
     */
    private String accountName;
    private String reason;

    public BlockUserRequest(){
        setCommandId(142);

    }


    public Object dePackage(String res) {
        return new Gson().fromJson(res, BlockUserResponse.class);
    }

    public String getContentType() {
        return null;
    }

    public String getHttpEntity() {
        return new Gson().toJson(this);
    }

    public int getMethod() {
        return 1;
    }

    public String getUrl() {
        return ServerUrls.emailPincodeApplyUrl;
    }


    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
