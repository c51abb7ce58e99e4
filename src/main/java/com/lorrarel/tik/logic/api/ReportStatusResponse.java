/*
 * Adds nothing to BaseResponse beyond its own serialVersionUID.
 */
package com.lorrarel.tik.logic.api;

public class ReportStatusResponse extends BaseResponse {
    private static final long serialVersionUID = -6454961624578090170L;
}
