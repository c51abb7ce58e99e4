/*
 * Event with no payload, built through the EventBase constructor.
 */
package com.lorrarel.tik.ui.event;

import com.lorrarel.tik.logic.event.EventBase;

public class AskGiftEvent extends EventBase {
	public AskGiftEvent() {
		super();
	}
}
