/*
 * Response type for ReportRequest that adds no fields to BaseResponse.
 */
package com.lorrarel.tik.logic.api;

public class ReportResponse extends BaseResponse {

    private static final long serialVersionUID = -449430473162362950L;

}
