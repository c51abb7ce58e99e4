/*
 * Request that sends phone number, code and reason as a JSON body to the pincode-apply URL. It
 * logs the raw reply body and then parses it into a ReportStatusResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.log.ULog;

public class CheckCodeRequest extends BaseRequest {

    private static final long serialVersionUID = 5980065602217715018L;

    private String phoneNumber;

    private String code;

    private String reason;

    public CheckCodeRequest() {
        // Each request class below sets a different command id in its constructor; this one uses
        // 7.
        setCommandId(7);
    }

    @Override
    public String getUrl() {
        return ServerUrls.pincodeApplyUrl;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public String getHttpEntity() {
        // Gson writes every non-static, non-transient field, including any inherited from
        // BaseRequest; a default Gson leaves null fields out of the JSON.
        return new Gson().toJson(this);
    }

    @Override
    public Object dePackage(String jsonBody) {
        // Logging comes before parsing, so the body is recorded even when fromJson then throws on
        // malformed JSON.
        ULog.logSimple("Alex:" + jsonBody);
        return new Gson().fromJson(jsonBody, ReportStatusResponse.class);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
