/*
 * Reply model for VcrRequest that adds no fields to BaseResponse.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

import java.io.Serializable;

public class VcrResponse extends BaseResponse implements Serializable {

    private static final long serialVersionUID = -721390193556893283L;

}
