/*
 * Reply to FemaleHostPopRequest; it declares no fields beyond BaseResponse.
 */
package com.lorrarel.tik.logic.api;

public class FemaleHostPopResponse extends BaseResponse {

    private static final long serialVersionUID = 620300942866997054L;

}
