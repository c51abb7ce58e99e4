/*
 * Reply type that adds no fields to BaseResponse.
 */
package com.lorrarel.tik.logic.api;

public class ChatAckResponse extends BaseResponse{

    private static final long serialVersionUID = 1765459779735614612L;
}
