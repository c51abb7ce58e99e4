/*
 * Carries only BaseResponse's fields; BlockUserRequest.dePackage builds it with Gson.
 */
package com.lorrarel.tik.logic.api;

public class BlockUserResponse extends BaseResponse {

    private static final long serialVersionUID = -7536479827982864728L;

}
