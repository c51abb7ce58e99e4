/*
 * Reply to ConfigRequest that carries only the inherited BaseResponse envelope fields.
 */
package com.lorrarel.tik.logic.api;

public class ConfigResponse extends BaseResponse{
    private static final long serialVersionUID = -2162348920616682961L;
}
