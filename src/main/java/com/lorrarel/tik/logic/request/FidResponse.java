/*
 * Empty response type that Gson fills from FidRequest replies.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class FidResponse extends BaseResponse {

	private static final long serialVersionUID = -6082085013853044312L;

}
