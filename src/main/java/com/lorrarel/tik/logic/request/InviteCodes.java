/*
 * Groups the invite-code request, its response and the payload they carry. InviteCodeRequest
 * fetches a fixed URL with no body, and dePackage parses the reply into InviteCodeResponse. That
 * response holds one InviteInfo under "data", with the user's code, an entered invite code and two
 * card counts.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.logic.api.BaseResponse;

import java.io.Serializable;

public class InviteCodes {
	
	/**
	 * Non-static inner class, so every instance is tied to an enclosing InviteCodes object.
	 */
	public class InviteInfo implements Serializable
	{
	    private static final long serialVersionUID = -8879896102621874555L;
	    private int cardCount;
	    private String inviteCode;
	    private int maxCard;
	    private String myCode;

	    public InviteInfo()
	    {
	    }

	    public int getCardCount()
	    {
	        return cardCount;
	    }

	    public String getInviteCode()
	    {
	        return inviteCode;
	    }

	    public int getMaxCard()
	    {
	        return maxCard;
	    }

	    public String getMyCode()
	    {
	        return myCode;
	    }

	    public void setCardCount(int newCardCount)
	    {
	        cardCount = newCardCount;
	    }

	    public void setInviteCode(String newInviteCode)
	    {
	        inviteCode = newInviteCode;
	    }

	    public void setMaxCard(int newMaxCard)
	    {
	        maxCard = newMaxCard;
	    }

	    public void setMyCode(String newMyCode)
	    {
	        myCode = newMyCode;
	    }
	}

	/**
	 * Static nested class, so it can be created without an InviteCodes instance.
	 */
	public static class InviteCodeRequest extends BaseRequest
	{
		private static final long serialVersionUID = -186892886216024941L;

		public InviteCodeRequest()
	    {
	        setCommandId(120);
	    }

	    @Override
	    public Object dePackage(String s)
	    {
	        // Null or empty reply text makes Gson return null instead of a response.
	        Gson gson = new Gson();
	        return gson.fromJson(s, InviteCodeResponse.class);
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
	        return ServerUrls.userInviteCodeUrl;
	    }
	}

	/**
	 * Static nested class, so Gson can build it through its no-arg constructor.
	 */
	public static class InviteCodeResponse extends BaseResponse
	{

	    public InviteInfo getData()
	    {
	        return data;
	    }

	    public void setData(InviteInfo info)
	    {
	        data = info;
	    }

		private static final long serialVersionUID = -5409194727182590851L;
		private InviteInfo data;

	    public InviteCodeResponse()
	    {
	    }
	}

}
