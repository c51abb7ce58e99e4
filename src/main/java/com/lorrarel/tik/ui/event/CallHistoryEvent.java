/*
 * Event carrying a phone number that is fixed at construction and exposed read-only.
 */
package com.lorrarel.tik.ui.event;

import com.lorrarel.tik.logic.event.EventBase;

public class CallHistoryEvent extends EventBase {

	private String phoneNumber;

	public CallHistoryEvent(String number) {
		phoneNumber = number;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}
}
