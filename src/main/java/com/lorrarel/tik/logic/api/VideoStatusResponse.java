/*
 * Adds nothing to BaseResponse beyond its own serialVersionUID.
 */
package com.lorrarel.tik.logic.api;

public class VideoStatusResponse extends BaseResponse {

    private static final long serialVersionUID = 8598066267544455577L;

}
