/*
 * Reply model adding nothing to BaseResponse; PushSettingRequest parses its replies into it.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class EmptyResponse extends BaseResponse {

    private static final long serialVersionUID = -9215305725570464545L;

}
