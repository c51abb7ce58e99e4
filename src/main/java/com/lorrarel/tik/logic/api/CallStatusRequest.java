/*
 * Request for command 131 that encodes itself with Gson as the body, targets
 * ServerUrls.userCallStatusUrl with method code 0, and parses the reply into a CallStatusResponse.
 */
package com.lorrarel.tik.logic.api;

import android.util.Log;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class CallStatusRequest extends BaseRequest {
    private static final long serialVersionUID = -6803030163120631581L;

    public CallStatusRequest(){
        setCommandId(131);
    }

    @Override
    public Object dePackage(String json) {
        // Each raw reply is logged at error level under the VideoGame tag before it is parsed.
        Log.e("VideoGame","GetCallStatusResponse:"+json);
        return new Gson().fromJson(json, CallStatusResponse.class);
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public String getHttpEntity() {
        return new Gson().toJson(this);
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public String getUrl() {
        return ServerUrls.userCallStatusUrl;
    }
}
