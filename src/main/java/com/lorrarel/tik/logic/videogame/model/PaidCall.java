/*
 * A CallBase that adds the payout status, read from the JSON key payStatus and exposed as a plain
 * int.
 */
package com.lorrarel.tik.logic.videogame.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class PaidCall extends CallBase implements Serializable {
	private static final long serialVersionUID = -1203893584208522532L;
	/**
	 * 打款状态
	 */
	@SerializedName("payStatus")
	private int payStatus;

	public int getPayStatus() {
		return payStatus;
	}
	
	
}
