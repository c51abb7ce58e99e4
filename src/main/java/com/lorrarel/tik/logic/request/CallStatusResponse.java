/*
 * Reply to CallStatusRequest. Gson maps the reply's data array into hostList, a list of
 * AnchorProfile, and errdata into the error object. hostList has no setter, is filled only by Gson
 * through reflection, and is null when data is missing.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;

import java.io.Serializable;
import java.util.List;

public class CallStatusResponse extends BaseResponse implements Serializable{

    private static final long serialVersionUID = -1503116273172251164L;

    @SerializedName("data")
    private List<AnchorProfile> hostList;
    private CallModels.CallErrorData errdata;

    public CallModels.CallErrorData getErrdata() {
        return errdata;
    }

    public List<AnchorProfile> getHostList() {
        return hostList;
    }

    public void setErrdata(CallModels.CallErrorData errdata) {
        this.errdata = errdata;
    }

}
