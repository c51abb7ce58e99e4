/*
 * Request for command 173 with no fields of its own. The body holds only the inherited instance
 * fields that Gson finds, if any. The reply is parsed into FemaleHostPopResponse, which adds
 * nothing to BaseResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class FemaleHostPopRequest extends BaseRequest {

    private static final long serialVersionUID = 3925113999807914414L;

    public FemaleHostPopRequest() {
        setCommandId(173);
    }

    public Object dePackage(String res) {
        return new Gson().fromJson(res, FemaleHostPopResponse.class);
    }

    public String getContentType() {
        return null;
    }

    public String getHttpEntity() {
        return new Gson().toJson(this);
    }

    public int getMethod() {
        return 0;
    }

    public String getUrl() {
        return ServerUrls.femaleHostPopUrl;
    }


}
