/*
 * Reply type that adds no fields of its own to BaseResponse.
 */
package com.lorrarel.tik.logic.api;

public class TagScoreResponse extends BaseResponse {
    private static final long serialVersionUID = -3637146988950365012L;
}
