/*
 * Card count and user id carried as CardInfoResponse's data; Gson fills both fields, and a missing
 * cardCount stays 0.
 */
package com.lorrarel.tik.logic.request;

import java.io.Serializable;

public class RoomData implements Serializable{
	private static final long serialVersionUID = 4795243735198926827L;
	private String uId;
	private int cardCount;
	public int getCardCount() {
		return cardCount;
	}

	public String getuId() {
		return uId;
	}

	public void setCardCount(int cardCount) {
		this.cardCount = cardCount;
	}

	public void setuId(String uId) {
		this.uId = uId;
	}

}
