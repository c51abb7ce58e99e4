/*
 * Upload reply type; carries only what BaseResponse already defines.
 */
package com.lorrarel.tik.logic.api;

public class FileUploadResponse extends BaseResponse {

    private static final long serialVersionUID = -6811054648974684981L;

}
