/*
 * Groups a user-detail request with its matching response. UserDetailRequest picks one of two
 * profile URLs and appends the user id, and dePackage turns the reply JSON into a
 * UserDetailResponse whose data holds an AnchorProfile.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;

public class ActionInfo {

	public static class UserDetailRequest extends BaseRequest {
		private static final long serialVersionUID = -495282535421310506L;
		private String uid;
		private boolean isFirst;
		private boolean isMe;

		public UserDetailRequest() {
			this.setCommandId(81);
		}

		@Override
		public Object dePackage(String json) {
			return (new Gson()).fromJson(json, UserDetailResponse.class);
		}

		@Override
		public String getContentType() {
			return null;
		}

		@Override
		public String getHttpEntity() {
			// Gson serializes this object, including uid, isFirst and isMe; isFirst affects only
			// this body and never the URL.
			return new Gson().toJson(this);
		}

		@Override
		public int getMethod() {
			return 0;
		}

		public String getUid() {
			return uid;
		}

		@Override
		public String getUrl() {
			// Call setUid and setMe first: isMe true selects the own-profile URL and false, the
			// default, the other one, with the uid appended directly, so uid 42 gives the chosen
			// base followed by 42.
			if (isMe) {
				return ServerUrls.userProfileByIdUrl + getUid();
			} else {
				return ServerUrls.newUserProfileUrl + getUid();
			}

		}

		public boolean isFirst() {
			return isFirst;
		}

		public void setFirst(boolean first) {
			isFirst = first;
		}

		public void setMe(boolean me) {
			isMe = me;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

	}

	public static class UserDetailResponse extends BaseResponse {
		private static final long serialVersionUID = 5475649858208090703L;
		private AnchorProfile data;

		public AnchorProfile getData() {
			return data;
		}

		public void setData(AnchorProfile data) {
			this.data = data;
		}

	}
}
