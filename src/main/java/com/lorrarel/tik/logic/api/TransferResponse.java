/*
 * Reply to TransferRequest that carries only the inherited BaseResponse envelope fields.
 */
package com.lorrarel.tik.logic.api;

public class TransferResponse extends BaseResponse {
    private static final long serialVersionUID = -1620989869494260318L;
}
