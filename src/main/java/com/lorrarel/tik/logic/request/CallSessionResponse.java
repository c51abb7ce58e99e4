/*
 * Reply type for CallSessionRequest; it adds no fields of its own to BaseResponse.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

import java.io.Serializable;

public class CallSessionResponse extends BaseResponse implements Serializable{

    private static final long serialVersionUID = -4939223154871353126L;

}
