/*
 * Reply parsed by CodeRequest: a check-in value, an array of Product packages and a VIP type, all
 * read by field name.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.logic.videogame.model.Product;

import java.io.Serializable;

public class VipInfoResponse extends BaseResponse implements Serializable {

	private static final long	serialVersionUID	= -2065339025883298871L;

	/**
	 * Keys missing from the reply leave the two ints at 0 and packages at null.
	 */
	private int					checkIn;

	private Product[]			packages;

	private int					vipType;

	public VipInfoResponse() {
	}

	public int getCheckIn() {
		return checkIn;
	}

	public Product[] getPackages() {
		return packages;
	}

	public int getVipType() {
		return vipType;
	}
}
