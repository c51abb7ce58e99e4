package com.lorrarel.tik.logic.api;

/**
 * Acknowledgement reply with no own fields, the parse target of UserOperationRequest.
 */
public class SimpleAckResponse extends BaseResponse {
    private static final long serialVersionUID = -6131198418811710181L;

}
