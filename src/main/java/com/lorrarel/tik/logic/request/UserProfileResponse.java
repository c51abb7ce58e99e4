package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

/**
 * Reply to UserProfileRequest.
 */
public class UserProfileResponse extends BaseResponse
{

    public UserProfileResponse()
    {
    }

    /**
     * Sets identity status to 1 on every call, changing the held profile. A reply without data
     * gives null.
     */
    public com.lorrarel.tik.logic.videogame.model.AnchorProfile getData()
    {
        if (data != null)
            data.setIdentityStatus(1);
        return data;
    }

    public void setData(com.lorrarel.tik.logic.videogame.model.AnchorProfile anchorprofile)
    {
        data = anchorprofile;
    }

	private static final long serialVersionUID = 6194360515481931769L;
	private com.lorrarel.tik.logic.videogame.model.AnchorProfile data;
}
