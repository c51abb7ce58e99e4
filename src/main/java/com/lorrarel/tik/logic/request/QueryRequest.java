/*
 * Requests truth-or-dare questions with command id 104, method code 0 and the gameQuestionUrl
 * endpoint. dePackage maps the reply onto TruthDareResponse, whose data holds separate truth and
 * adventure item arrays.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

import java.io.Serializable;

public class QueryRequest extends BaseRequest implements Serializable {

    private static final long serialVersionUID = 2814771711997448889L;

    public QueryRequest() {
        setCommandId(104);
    }

    @Override
    public Object dePackage(String response) {
        Gson gson = new Gson();
        return gson.fromJson(response, TruthDareResponse.class);
    }

    @Override
    public String getContentType() {
        return null;
    }

    /**
     * No fields of its own are declared, so the serialized body holds at most what BaseRequest
     * contributes.
     */
    @Override
    public String getHttpEntity() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public String getUrl() {
        return ServerUrls.gameQuestionUrl;
    }

}
