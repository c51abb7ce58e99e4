/*
 * Sends email, pin code and reason as a JSON map under command id 141, then parses the reply into
 * a FeedbackResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

import java.util.HashMap;
import java.util.Map;

public class FeedbackRequest extends BaseRequest {

    private static final long serialVersionUID = 7039998483898009845L;
    /**
     * A HashMap, so the key order in the JSON is not fixed; only keys whose setter ran are
     * present.
     */
    private Map<String, String> params = new HashMap<String, String>();


    public FeedbackRequest(){
        setCommandId(141);

    }

    public void setEmail(String email) {
        // Values are stored as given, with no empty-to-"" step, unlike the ordered-map requests; a
        // repeat call replaces the earlier value.
        params.put("email", email);
    }

    public void setPinCode(String pinCode) {
        params.put("pinCode", pinCode);
    }

    public void setReason(String reason) {
        params.put("reason", reason);
    }


    public Object dePackage(String res) {
        return new Gson().fromJson(res, FeedbackResponse.class);
    }

    public String getContentType() {
        return "application/json;charset=UTF-8";
    }

    public String getHttpEntity() {
        return new Gson().toJson(params);
    }

    public int getMethod() {
        return 1;
    }

    public String getUrl() {
        return ServerUrls.emailPincodeAuthUrl;
    }

}
