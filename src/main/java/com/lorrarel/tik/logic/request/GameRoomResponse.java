/*
 * Response that TruthGameRequest parses: a single AnchorProfile under "data", which can be read,
 * or replaced through setData.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class GameRoomResponse extends BaseResponse
{

    public GameRoomResponse()
    {
    }

    public com.lorrarel.tik.logic.videogame.model.AnchorProfile getData()
    {
        return data;
    }

    public void setData(com.lorrarel.tik.logic.videogame.model.AnchorProfile anchorprofile)
    {
        data = anchorprofile;
    }

	private static final long serialVersionUID = 3617019586602966028L;
	private com.lorrarel.tik.logic.videogame.model.AnchorProfile data;
}
