/*
 * Response holding an array of ReportReason under "data"; it is null when the key is absent.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

public class SimpleResponse extends BaseResponse
{

    public SimpleResponse()
    {
    }

    public ReportReason[] getData()
    {
        return data;
    }

    public void setData(ReportReason reportreason[])
    {
        data = reportreason;
    }

	private static final long serialVersionUID = 806393420671803276L;
	private ReportReason data[];
}
