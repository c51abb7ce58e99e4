/*
 * Builds a history query bounded by a start and an end time and parses the reply as a list of
 * PaidCall. Each setter both stores its value and passes it to addUrlParams, so the bounds reach
 * the server as URL parameters and not in a body.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class QueryTimeRangeRequest extends BaseRequest
{

    public QueryTimeRangeRequest()
    {
        setCommandId(171);
    }

    @Override
    public Object dePackage(String s)
    {
        return (new Gson()).fromJson(s, GameItemListResponse.class);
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
        return ServerUrls.withdrawHistoryUrl;
    }

    /**
     * The value goes into the URL parameters at the moment of the call, so it must be set before
     * the request is sent.
     */
    public void setEndTime(String s)
    {
        endTime = s;
        addUrlParams("endTime", s);
    }

    public void setStartTime(String s)
    {
        startTime = s;
        addUrlParams("startTime", s);
    }

	private static final long serialVersionUID = 7826183658137074253L;
	private String endTime;
    private String startTime;
}
