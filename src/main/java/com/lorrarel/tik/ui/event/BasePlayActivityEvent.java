/*
 * Event carrying a String key and an untyped Object value pair.
 */
package com.lorrarel.tik.ui.event;

import com.lorrarel.tik.logic.event.EventBase;

public class BasePlayActivityEvent extends EventBase {
	public String key;
	public Object value;
}
