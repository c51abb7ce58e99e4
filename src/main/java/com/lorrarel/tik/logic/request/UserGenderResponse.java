/*
 * Reply type for UserGenderRequest; it adds no fields of its own to BaseResponse.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

import java.io.Serializable;

public class UserGenderResponse extends BaseResponse implements Serializable{

    private static final long serialVersionUID = -9131446548921449284L;

}
