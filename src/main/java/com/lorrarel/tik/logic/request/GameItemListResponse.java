/*
 * Response that QueryTimeRangeRequest parses. The JSON "data" array becomes a list of PaidCall,
 * and getData returns that list as parsed, or null when the key is absent.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.logic.videogame.model.PaidCall;

import java.util.List;

public class GameItemListResponse extends BaseResponse
{

    public GameItemListResponse()
    {
    }

    public List<PaidCall> getData()
    {
        return data;
    }

	private static final long serialVersionUID = -7303219624532424884L;
	@SerializedName(value = "data")
	private List<PaidCall> data;
}
