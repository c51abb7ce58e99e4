/*
 * Reply to ReportRequest: a numeric code and a text message.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

import java.io.Serializable;

public class ResultInfo extends BaseResponse
    implements Serializable
{

    public ResultInfo()
    {
    }

    public int getCode()
    {
        return code;
    }

    /**
     * Reads the field info, so the message comes from the JSON key "info".
     */
    public String getResultMsg()
    {
        return info;
    }

    public void setCode(int i)
    {
        code = i;
    }

    public void setResultMsg(String s)
    {
        info = s;
    }

	private static final long serialVersionUID = 5235112145409995957L;
	private int code;
    private String info;
}
