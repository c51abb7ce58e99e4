/*
 * Reply type for AdClickRequest; it adds nothing to BaseResponse beyond a serialization version.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class AdClickResponse extends BaseResponse {
    private static final long serialVersionUID = 2827534653910300896L;
}
