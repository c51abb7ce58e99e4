/*
 * Reply type for ThreadRequest; it declares no fields beyond BaseResponse.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

import java.io.Serializable;

public class ThreadResponse extends BaseResponse implements Serializable {
	private static final long serialVersionUID = -4605647497670576255L;
}
