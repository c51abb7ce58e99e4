/*
 * The reply carries nothing beyond what BaseResponse already defines.
 */
package com.lorrarel.tik.logic.api;

public class TagsUpdateResponse extends BaseResponse {

	private static final long serialVersionUID = 4980477113201661439L;

}
