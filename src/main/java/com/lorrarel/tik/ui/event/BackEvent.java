/*
 * Event carrying an int position field, set directly by the sender.
 */
package com.lorrarel.tik.ui.event;

import com.lorrarel.tik.logic.event.EventBase;

public class BackEvent extends EventBase {
	public int position;

	public BackEvent() {
		super();
	}
}
