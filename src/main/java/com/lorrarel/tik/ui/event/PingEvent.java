/*
 * Event with no payload; its constructor does nothing beyond the implicit super call.
 */
package com.lorrarel.tik.ui.event;

import com.lorrarel.tik.logic.event.EventBase;

public class PingEvent extends EventBase {
	public PingEvent() {
	}
}
