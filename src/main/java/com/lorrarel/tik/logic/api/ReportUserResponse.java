/*
 * Adds nothing to BaseResponse beyond its own serialVersionUID.
 */
package com.lorrarel.tik.logic.api;

public class ReportUserResponse extends BaseResponse {
    private static final long serialVersionUID = 7232933283591123675L;
}
