/*
 * Derives a flag of 1, 2 or 3 from the string card counts.
 */
package com.lorrarel.tik.logic.api;

public class RichManInfo {
	public String userId;
	public String cardCount;
	public String consumeCard;
	public String rechargeCard;

	public int getRichManFlag() {
		int cCardCount = 0;
		int cRechargeCard = 0;
		try {
			int recharge = Integer.parseInt(rechargeCard);
			cCardCount = Integer.parseInt(cardCount);
			// Both values are assigned only after both parse, so a bad rechargeCard also zeroes
			// cardCount. For example, "5" and "x" give flag 3, while "5" and "3" give 1. A null
			// string fails to parse as well.
			cRechargeCard = recharge;
		} catch (NumberFormatException nfe) {
			// unparsable values count as 0
		}
		if (cCardCount > 1 && cRechargeCard > 1) {
			return 1;
		} else if (cCardCount > 1) {
			return 2;
		} else {
			return 3;
		}
	}
}
