/*
 * Event carrying an order id and a success flag, both public and mutable.
 */
package com.lorrarel.tik.ui.event;

import com.lorrarel.tik.logic.event.EventBase;


public class GooglePayResultEvent extends EventBase{
	public String orderId;
	public boolean success;
}
