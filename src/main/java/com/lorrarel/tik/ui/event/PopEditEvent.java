/*
 * Event pairing an int type with an int value, where the type constants run from 1 to 5 by
 * chaining each to the previous one plus one.
 */
package com.lorrarel.tik.ui.event;

import com.lorrarel.tik.logic.event.EventBase;

public class PopEditEvent extends EventBase {
	public static int TYPE_NAME = 1;
	public static int TYPE_NICKNAME = TYPE_NAME+1;
	public static int TYPE_SIGNATURE = TYPE_NICKNAME+1;
	public static int TYPE_AGE = TYPE_SIGNATURE+1;
	public static int TYPE_GENDER = TYPE_AGE+1;

	public int type;
	public int value;
}
