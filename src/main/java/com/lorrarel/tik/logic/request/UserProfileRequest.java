/*
 * Builds a user lookup whose only input, userId, goes into the URL. dePackage parses the reply
 * into UserProfileResponse, and there is no body.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.util.StringUtils;

public class UserProfileRequest extends BaseRequest
{

    public UserProfileRequest()
    {
        setCommandId(130);
    }

    @Override
    public Object dePackage(String s)
    {
        return (new Gson()).fromJson(s, UserProfileResponse.class);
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

    @Override
    public String getUrl()
    {
        // When StringUtils.isEmpty(userId) holds, the format gets "" instead of userId.
        return StringUtils.format(ServerUrls.userSearchUrlFormat, new Object[] {
            StringUtils.isEmpty(userId) ? "" : userId
        });
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String s)
    {
        userId = s;
    }

	private static final long serialVersionUID = 5778048250739978066L;
	private String userId;
}
