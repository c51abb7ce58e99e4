/*
 * Carries only BaseResponse's fields; CommentPostRequest.dePackage produces it.
 */
package com.lorrarel.tik.logic.api;

public class CommentPostResponse extends BaseResponse {


    private static final long serialVersionUID = -5498539318453348759L;


}
