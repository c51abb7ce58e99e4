/*
 * Sends a WithdrawInfo's data map as the JSON body, using method code 1 to a fixed URL, and parses
 * the reply into a WithdrawResponse.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;

public class WithdrawRequest extends BaseRequest
{

    public WithdrawRequest(WithdrawInfo withdrawinfo)
    {
        info = withdrawinfo;
        setCommandId(122);
    }

    @Override
    public Object dePackage(String s)
    {
        return (new Gson()).fromJson(s, WithdrawResponse.class);
    }

    /**
     * Returns 0 when there is no info or no diamond value. Text that is not an integer makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getDiamond()
    {
        if(info == null || info.getDiamond() == null)
            return 0;
        else
            return Integer.parseInt(info.getDiamond());
    }

    @Override
    public String getHttpEntity()
    {
        // Only keys placed by WithdrawInfo's setters are sent, so the account type itself is not
        // in the body. This needs a non-null info, unlike getDiamond.
        return (new Gson()).toJson(info.getData());
    }

    public WithdrawInfo getInfo()
    {
        return info;
    }

    @Override
    public String getUrl()
    {
        return ServerUrls.uaasCashBindUrl;
    }

    @Override
    public String getContentType()
    {
        return null;
    }

    @Override
    public int getMethod()
    {
        return 1;
    }

	private static final long serialVersionUID = 6735511977622560283L;
	private WithdrawInfo info;
}
