/*
 * Exposes the card count from the nested data object, giving null when the reply carried no data.
 */
package com.lorrarel.tik.logic.api;

public class CardCountResponse extends BaseResponse {
	private static final long serialVersionUID = -3296640446897313781L;

	private CardCountInfo data;

	public String getCardCount() {
		return data != null ? data.getCardCount() : null;
	}

}
