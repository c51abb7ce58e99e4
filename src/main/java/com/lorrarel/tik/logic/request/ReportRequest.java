/*
 * Builds a report about a user. The body is the whole request serialized by Gson, so every
 * instance field of this class and its superclasses goes in under its field name. The URL carries
 * the app version, a fixed "3" and nUserId. The reply parses into ResultInfo with a code and a
 * message.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.AppUtils;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.util.StringUtils;

import java.io.Serializable;

public class ReportRequest extends BaseRequest
    implements Serializable
{

    public ReportRequest()
    {
        setCommandId(108);
    }

    @Override
    public Object dePackage(String s)
    {
        return (new Gson()).fromJson(s, ResultInfo.class);
    }

    public String getBuid()
    {
        return buid;
    }

    @Override
    public String getContentType()
    {
        return null;
    }

    @Override
    public String getHttpEntity()
    {
        // Gson writes fields and not getters, so the mode appears under "mod" and nUserId is sent
        // in the body as well as in the URL. The static serialVersionUID is left out.
        return (new Gson()).toJson(this);
    }

    public String getMemo()
    {
        return memo;
    }

    public int getMode()
    {
        return mod;
    }

    @Override
    public int getMethod()
    {
        // Method code 1, which only this request and WithdrawRequest use; the other requests here
        // return 0.
        return 1;
    }

    public ChatMessage[] getMsgs()
    {
        return msgs;
    }

    public ReportProfile getProfile()
    {
        return profile;
    }

    public String getReporter()
    {
        return reporter;
    }

    public int[] getType()
    {
        return type;
    }

    public String getUid()
    {
        return uid;
    }

    @Override
    public String getUrl()
    {
        // If setUserID was never called, appending the null String puts the text "null" into the
        // URL.
        return StringUtils.format(ServerUrls.reportUrlFormat, new Object[] {
            AppUtils.getVersionName(), "3", (new StringBuilder()).append("").append(nUserId).toString()
        });
    }

    public void setBuid(String s)
    {
        buid = s;
    }

    public void setMemo(String s)
    {
        memo = s;
    }

    public void setMode(int i)
    {
        mod = i;
    }

    public void setMsgs(ChatMessage achatmessage[])
    {
        msgs = achatmessage;
    }

    public void setProfile(ReportProfile reportprofile)
    {
        profile = reportprofile;
    }

    public void setReporter(String s)
    {
        reporter = s;
    }

    public void setType(int ai[])
    {
        type = ai;
    }

    public void setUid(String s)
    {
        uid = s;
    }

    /**
     * Sets the id used in the URL. This is a different field from uid and buid.
     */
    public void setUserID(String s)
    {
        nUserId = s;
    }

	private static final long serialVersionUID = -6832437165249593280L;
	private String buid;
    private String memo;
    private int mod;
    private ChatMessage msgs[];
    private String nUserId;
    private ReportProfile profile;
    private String reporter;
    private int type[];
    private String uid;
}
