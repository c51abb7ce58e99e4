package com.lorrarel.tik.ui.event;

import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.message.Message2;

public class ChatLongClickEvent extends EventBase {
	
	/**
	 * Null until setMessage is called, so receivers should check it.
	 */
	private Message2 message;

	public Message2 getMessage() {
		return message;
	}

	public void setMessage(Message2 message) {
		this.message = message;
	}
}
