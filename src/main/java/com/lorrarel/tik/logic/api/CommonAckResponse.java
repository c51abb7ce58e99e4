package com.lorrarel.tik.logic.api;

/**
 * Reply type with no fields beyond those of BaseResponse.
 */
public class CommonAckResponse extends BaseResponse {

    private static final long serialVersionUID = -7536479827982864728L;
}
