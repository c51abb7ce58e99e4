/*
 * Holds only BaseResponse's fields; FeedbackRequest.dePackage creates it via Gson.
 */
package com.lorrarel.tik.logic.api;

public class FeedbackResponse extends BaseResponse {

    private static final long serialVersionUID = -7242592517303255583L;

}
