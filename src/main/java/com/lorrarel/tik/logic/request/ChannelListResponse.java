/*
 * Reply to ChannelListRequest. Gson fills channels from the reply's channels array and leaves it
 * null when the key is absent.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class ChannelListResponse extends BaseResponse{

    private static final long serialVersionUID = -4945962950960130205L;
    private ChannelInfo [] channels;
    public ChannelListResponse() {

    }

	public ChannelInfo[] getChannels() {
        return channels;
    }

    public void setChannels(ChannelInfo[] channels) {
        this.channels = channels;
    }

}
