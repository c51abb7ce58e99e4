/*
 * Builds the paged match-list request. type and page go into the URL, there is no body, and
 * dePackage turns the reply into a GameListResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.util.StringUtils;

public class GameTypeRequest extends BaseRequest
{

    public GameTypeRequest()
    {
        // Starts at type 2 and page 0, so a request that is sent without any setter calls still
        // fills both URL slots.
        type = 2;
        setCommandId(134);
    }

    @Override
    public Object dePackage(String s)
    {
        return (new Gson()).fromJson(s, GameListResponse.class);
    }

    public int getPage()
    {
        return page;
    }

    public int getType()
    {
        return type;
    }

    @Override
    public String getUrl()
    {
        // Fills the format with type first and page second, so the format's placeholders must
        // follow that order.
        return StringUtils.format(ServerUrls.viewerMatchsUrlFormat, new Object[] {
            Integer.valueOf(type), Integer.valueOf(page)
        });
    }

    @Override
    public String getContentType()
    {
        return null;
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

    public void setPage(int i)
    {
        page = i;
    }

    public void setType(int i)
    {
        type = i;
    }

	private static final long serialVersionUID = 2378872602580924890L;
	private int page;
    private int type;
}
