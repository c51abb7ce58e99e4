package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

/**
 * Reply to PriceSwitchRequest. The price is read through data, which may be null.
 */
public class TypeResponse extends BaseResponse{
	private static final long serialVersionUID = -7080830592326625875L;
	private PriceInfo data;
	

	public PriceInfo getData() {
		return data;
	}
}
