/*
 * Single public price string, filled by Gson as TypeResponse's data.
 */
package com.lorrarel.tik.logic.request;

public class PriceInfo {
	public String price;
}
