/*
 * Plain holder for one payment channel's type, logo and name, copied field by field from a channel
 * record when the list is built.
 */
package com.lorrarel.tik.ui.video.purchase;

public class PurchaseTypeItem
{
	private String type;
	private String logo;
	private String name;
	public PurchaseTypeItem()
	{
	}
	public String getLogo()
	{
		return logo;
	}
	public String getName()
	{
		return name;
	}
	public void setType(String type)
	{
		this.type = type;
	}
	public void setLogo(String logo)
	{
		this.logo = logo;
	}
	public void setName(String name)
	{
		this.name = name;
	}
}
