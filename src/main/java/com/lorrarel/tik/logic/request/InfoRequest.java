/*
 * Request with no parameters that fetches one fixed URL and parses the reply into an InfoResponse.
 * It declares a JSON content type but sends no body.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class InfoRequest extends BaseRequest
{

    public InfoRequest()
    {
        setCommandId(170);
    }

    @Override
    public Object dePackage(String s)
    {
        return (new Gson()).fromJson(s, InfoResponse.class);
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
        return ServerUrls.callHistoryStatisUrl;
    }

	private static final long serialVersionUID = 7921891403676678519L;
}
