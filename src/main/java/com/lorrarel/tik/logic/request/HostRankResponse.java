/*
 * Response that HostRankRequest parses. JSON "data" fills hostList, "nothostdata" fills userList,
 * and "more" drives hasMore.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.logic.api.BaseResponse;

import java.util.List;

public class HostRankResponse extends BaseResponse
{

    public HostRankResponse()
    {
    }

    public List<com.lorrarel.tik.logic.videogame.model.AnchorProfile> getHostList()
    {
        return hostList;
    }

    public List<com.lorrarel.tik.logic.videogame.model.AnchorProfile> getUserList()
    {
        return userList;
    }

    /**
     * Only 1 means more pages exist; an absent "more" key stays 0 and gives false.
     */
    public boolean hasMore()
    {
        return more == 1;
    }

	private static final long serialVersionUID = -7629995346838606649L;
	@SerializedName(value = "data")
    private List<com.lorrarel.tik.logic.videogame.model.AnchorProfile> hostList;
    @SerializedName(value = "more")
    private int more;
    @SerializedName(value = "nothostdata")
    private List<com.lorrarel.tik.logic.videogame.model.AnchorProfile> userList;
}
