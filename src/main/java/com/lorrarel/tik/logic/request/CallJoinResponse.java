/*
 * Reply to CallJoinRequest. Besides the BaseResponse fields, Gson fills errdata from the reply's
 * errdata key; callers read it through getErrdata, and it stays null when the key is absent.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

import java.io.Serializable;

public class CallJoinResponse extends BaseResponse implements Serializable{

    private static final long serialVersionUID = -1503116273172251164L;

    private CallModels.CallErrorData errdata;

    public CallModels.CallErrorData getErrdata() {
        return errdata;
    }

    public void setErrdata(CallModels.CallErrorData errdata) {
        this.errdata = errdata;
    }

}
