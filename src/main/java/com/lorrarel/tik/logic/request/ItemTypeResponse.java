/*
 * Reply type for ItemTypeRequest; it adds no fields of its own to BaseResponse.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

import java.io.Serializable;

public class ItemTypeResponse extends BaseResponse implements Serializable{

    private static final long serialVersionUID = -2735775028813015294L;

}
