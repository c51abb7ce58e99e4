/*
 * Reports a user under command id 65. Gson writes uid, type, reason, content and fromType as this
 * object's JSON, and the reply becomes a ReportUserResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class ReportUserRequest extends BaseRequest {

    /**
     * These are static, so Gson leaves all three out of the request body even though they are
     * public.
     */
    public static String REPORT_USER_REASON_1 = "1";
    public static String REPORT_USER_REASON_2 = "2";
    public static String REPORT_USER_REASON_3 = "3";

    private static final long serialVersionUID = 7026005935417981818L;
    private String uid;
    /**
     * Starts as null, as content does, so both are left out of the JSON unless a setter gives them
     * a value.
     */
    private String type = null;
    private String reason;
    private String content = null;
    private String fromType;

    public ReportUserRequest(){
        setCommandId(65);
    }

    public Object dePackage(String res) {
        return new Gson().fromJson(res, ReportUserResponse.class);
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
        return ServerUrls.reportUserUrl;
    }

    public String getContent() {
        return content;
    }

    public String getFromType() {
        return fromType;
    }

    public String getReason() {
        return reason;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


}
