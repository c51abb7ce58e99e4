package com.lorrarel.tik.logic.api;

/**
 * Acknowledgement reply that declares nothing beyond BaseResponse.
 */
public class GenericAckResponse extends BaseResponse {
    private static final long serialVersionUID = -7775833967122363034L;
}
