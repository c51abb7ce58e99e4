package com.lorrarel.tik.logic.api;

public class VideoQueryResponse extends BaseResponse {

    /**
     * Declares no fields, so this response carries only what BaseResponse declares.
     */
    private static final long serialVersionUID = 1433070508619070881L;
}
