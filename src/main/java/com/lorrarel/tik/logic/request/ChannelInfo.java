package com.lorrarel.tik.logic.request;

import java.io.Serializable;

/**
 * One payment channel from ChannelListResponse: the name and logo shown in the channel list,
 * the platform type sent with the order ("googlepay" for Google Pay), and eType, how the
 * payment is carried out.
 */
public class ChannelInfo implements Serializable {

	private static final long serialVersionUID = -1532086021346227371L;
	private String name;
	private String type;
	private String logo;
	private PayType eType;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public PayType geteType() {
		return eType;
	}

	public void seteType(PayType eType) {
		this.eType = eType;
	}
}
