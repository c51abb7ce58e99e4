/*
 * Builds a request for one anchor's room by tid and parses the reply into a GameRoomResponse. tid
 * is used in the URL, and getHttpEntity also serializes this request to JSON, so tid appears there
 * too.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.util.StringUtils;

public class TruthGameRequest extends BaseRequest
{

    public TruthGameRequest()
    {
        setCommandId(107);
    }

    @Override
    public Object dePackage(String s)
    {
        return (new Gson()).fromJson(s, GameRoomResponse.class);
    }

    @Override
    public String getContentType()
    {
        return null;
    }

    @Override
    public String getHttpEntity()
    {
        // Gson includes superclass fields, so this body carries more than tid.
        return (new Gson()).toJson(this);
    }

    @Override
    public int getMethod()
    {
        return 0;
    }

    public String getTid()
    {
        return tid;
    }

    @Override
    public String getUrl()
    {
        // A tid that was never set is passed to the format as null.
        return StringUtils.format(ServerUrls.jumpToAnchorUrlFormat, new Object[] {
            tid
        });
    }

    public void setTid(String s)
    {
        tid = s;
    }

	private static final long serialVersionUID = 1415183857654091131L;
	private String tid;
}
