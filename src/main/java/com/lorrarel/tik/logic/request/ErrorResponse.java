/*
 * Reply model that adds only errdata, a CallModels.CallErrorData. FidGidRequest parses into this
 * class, so callers read the mapped status through CallErrorData.getStatus.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class ErrorResponse extends BaseResponse {

    private static final long serialVersionUID = -388117015093691784L;
    private CallModels.CallErrorData errdata;

    public CallModels.CallErrorData getErrdata() {
        return errdata;
    }

    public void setErrdata(CallModels.CallErrorData errdata) {
        this.errdata = errdata;
    }


}
