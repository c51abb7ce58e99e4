/*
 * Sends uid and gender as a JSON body under command id 83 to ServerUrls.viewerConfigUrl, and
 * parses the reply into UserGenderResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

import java.io.Serializable;

public class UserGenderRequest extends BaseRequest implements Serializable{
    private static final long serialVersionUID = 8486847070821101838L;


    private String uid;

    /**
     * gender is a primitive int, so it is sent as 0 when setGender is never called, unlike an
     * unset uid, which Gson leaves out.
     */
    private int gender;

    public UserGenderRequest() {
        setCommandId(83);
    }

    @Override
    public Object dePackage(String res)
    {
        Gson gson = new Gson();
        return gson.fromJson(res, UserGenderResponse.class);
    }

    @Override
    public String getContentType() {
        return null;
    }

    public int getGender() {
        return gender;
    }

    @Override
    public String getHttpEntity() {
        // Serializes the object as it stands, so set uid and gender first.
        return new Gson().toJson(this);
    }

    @Override
    public int getMethod() {
        return 1;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public String getUrl() {
        return ServerUrls.viewerConfigUrl;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
