/*
 * Reply to HostPageRequest: the "data" key fills hostList, "nothostdata" fills userList, and
 * "more" is an int flag.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;

import java.util.List;

public class HostPageResponse extends BaseResponse {
	private static final long	serialVersionUID		= -7629995346838606649L;

	@SerializedName("data")
	private List<AnchorProfile>	hostList;

	@SerializedName("more")
	private int					more;

	@SerializedName("nothostdata")
	private List<AnchorProfile>	userList;

	public List<AnchorProfile> getHostList() {
		return hostList;
	}

	public List<AnchorProfile> getUserList() {
		return userList;
	}

	public boolean hasMore() {
		// Only 1 means more; 0, any other number, or a missing key (left at 0) all give false.
		return more == 1;
	}
}
