/*
 * Empty response type that Gson fills from GidTypeRequest replies.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class GidTypeResponse extends BaseResponse {

    private static final long serialVersionUID = 2494859579059529898L;

}
