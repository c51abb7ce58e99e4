/*
 * Response that InfoRequest parses: a DailyStats object under "data", plus a long read from the
 * JSON key "timeZone0th".
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.logic.api.BaseResponse;

public class InfoResponse extends BaseResponse
{

    public InfoResponse()
    {
    }

    public com.lorrarel.tik.logic.videogame.model.DailyStats getData()
    {
        return data;
    }

    public long getTimeZone0th()
    {
        return timeZone0th;
    }

    public void setData(com.lorrarel.tik.logic.videogame.model.DailyStats dailystats)
    {
        data = dailystats;
    }

	private static final long serialVersionUID = -21918319703099245L;
	@SerializedName(value = "data")
	private com.lorrarel.tik.logic.videogame.model.DailyStats data;
    /**
     * Stays 0 when the reply leaves the key out.
     */
    private long timeZone0th;
}
