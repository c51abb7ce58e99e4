package com.lorrarel.tik.logic.api;

/**
 * Parse target that keeps only BaseResponse fields, used by GetConfigRequest.
 */
public class EmptyResponse extends BaseResponse {

    private static final long serialVersionUID = -7136714005992875299L;

}
