/*
 * Event carrying a UMessage that is set after construction; getMessage returns null until
 * setMessage is called.
 */
package com.lorrarel.tik.ui.event;

import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.message.UMessage;

public class ChatLongClickEvent extends EventBase {
	
	private UMessage message;

	public UMessage getMessage() {
		return message;
	}

	public void setMessage(UMessage message) {
		this.message = message;
	}
}
