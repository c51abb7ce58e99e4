/*
 * Adds nothing to BaseResponse beyond its own serialVersionUID.
 */
package com.lorrarel.tik.logic.api;

public class LikeStatusResponse extends BaseResponse {
    private static final long serialVersionUID = 8028479417887583482L;
}
