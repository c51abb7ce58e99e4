/*
 * Event carrying a user id that is fixed at construction and exposed read-only.
 */
package com.lorrarel.tik.ui.event;

import com.lorrarel.tik.logic.event.EventBase;

public class FriendListEvent extends EventBase {

	private String userId;

	public FriendListEvent(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}
}
