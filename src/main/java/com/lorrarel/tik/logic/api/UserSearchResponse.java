/*
 * Reply type that adds one field to BaseResponse: data, an array of ChatUser entries.
 */
package com.lorrarel.tik.logic.api;

public class UserSearchResponse extends BaseResponse {
    private static final long serialVersionUID = -3926748867702745234L;

    private ChatUser[] data;

    public ChatUser[] getData() {
        return data;
    }

    public void setData(ChatUser[] data) {
        this.data = data;
    }
}
