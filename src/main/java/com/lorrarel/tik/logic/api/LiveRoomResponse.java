/*
 * Adds nothing to BaseResponse; the reply is read only through inherited members.
 */
package com.lorrarel.tik.logic.api;

public class LiveRoomResponse extends BaseResponse {
}
