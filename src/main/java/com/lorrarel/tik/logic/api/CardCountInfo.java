/*
 * Holds the single cardCount string that Gson fills when a CardCountResponse's data object is
 * parsed.
 */
package com.lorrarel.tik.logic.api;

import java.io.Serializable;

class CardCountInfo implements Serializable {
	private static final long serialVersionUID = 2315630293433926760L;

	private CardCountInfo() {

	}

	private String cardCount;

	public String getCardCount() {
		return cardCount;
	}

}
