/*
 * Builds the host ranking request. Three int settings go into the query string, and the reply is
 * parsed as a HostRankResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class HostRankRequest extends BaseRequest
{

    public HostRankRequest()
    {
        setCommandId(172);
    }

    @Override
    public Object dePackage(String s)
    {
        return (new Gson()).fromJson(s, HostRankResponse.class);
    }

    public int getGenderType()
    {
        return genderType;
    }

    public int getPage()
    {
        return page;
    }

    public int getRankid()
    {
        return rankid;
    }

    @Override
    public String getContentType()
    {
        return "application/json;charset=UTF-8";
    }

    @Override
    public String getHttpEntity()
    {
        return null;
    }

    @Override
    public int getMethod()
    {
        return 0;
    }

    @Override
    public String getUrl()
    {
        // For example, genderType 1, page 2 and rankid 3 give the base URL followed by
        // "?type=1&page=2&fromType=3". The values are ints, so they need no escaping.
        return (new StringBuilder()).append(ServerUrls.viewerExchangeMatchsUrl).append("?type=").append(genderType).append("&page=").append(page).append("&fromType=").append(rankid).toString();
    }

    public void setGenderType(int i)
    {
        genderType = i;
    }

    public void setPage(int i)
    {
        page = i;
    }

    public void setRankid(int i)
    {
        rankid = i;
    }

	private static final long serialVersionUID = 1735211959370189038L;
	private int genderType;
    private int page;
    private int rankid;
}
