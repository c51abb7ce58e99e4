/*
 * Response that GameTypeRequest parses: an array of AnchorProfile under "data" plus a "more" flag
 * for paging.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class GameListResponse extends BaseResponse
{

    public GameListResponse()
    {
    }

    public com.lorrarel.tik.logic.videogame.model.AnchorProfile[] getData()
    {
        return data;
    }

    /**
     * Only the value 1 means another page exists; 0, an absent key or any other number gives
     * false.
     */
    public boolean hasMore()
    {
        return more == 1;
    }

	private static final long serialVersionUID = 3617019586602966028L;
	private com.lorrarel.tik.logic.videogame.model.AnchorProfile data[];
    private int more;
}
