/*
 * Holds the resourceId that AlbumInfoResponse.getResId exposes; Gson fills it despite the private
 * constructor.
 */
package com.lorrarel.tik.logic.request;

import java.io.Serializable;

class ResourceData implements Serializable {

	private static final long	serialVersionUID	= -8919645996467023067L;

	public String				resourceId;

	private ResourceData() {
	}

}
