/*
 * Marker response type that adds nothing to BaseResponse but its own serialVersionUID.
 */
package com.lorrarel.tik.logic.api;

public class LocationResponse extends BaseResponse {

    private static final long serialVersionUID = 4128405676776665606L;

}
