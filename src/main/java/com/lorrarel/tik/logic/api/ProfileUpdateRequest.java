/*
 * Builds a profile update for command 20 whose body is only the info map, so several fields can go
 * in one request. The getters read back the same keys that the setters write, and a key that was
 * never set reads as null.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 资料更新接口，支持一步更新多个信息
 */
public class ProfileUpdateRequest extends BaseRequest {

	private static final long serialVersionUID = -7209823697047051309L;

	public ProfileUpdateRequest() {
		super();
		setCommandId(20);
	}

	@Override
	public Object dePackage(String body) {
		return new Gson().fromJson(body, ProfileUpdateResponse.class);
	}

	public String getAvatar() {
		return getInfo().get("headImg");
	}

	public String getBirthday() {
		return getInfo().get("birthday");
	}

	public String getGender() {
		return getInfo().get("gender");
	}

	@Override
	public String getHttpEntity() {
		// Only the map is serialized, not this object, so the keys appear exactly as the setters
		// name them; for example, "headImg" holds the avatar.
		return new Gson().toJson(getInfo());
	}

	public Map<String, String> getInfo() {
		if (info == null) {
			// The map is created on first use. LinkedHashMap keeps insertion order, so the JSON
			// lists the keys in the order the setters were first called.
			info = new LinkedHashMap<String, String>(1);
		}
		return info;
	}

	public String getNickName() {
		return getInfo().get("nickName");
	}

	public String getSignature() {
		return getInfo().get("signature");
	}

	@Override
	public String getUrl() {
		return ServerUrls.userUpdateUrl;
	}

	public void setAvatar(String avatar) {
		// A value that StringUtils.isEmpty rejects is skipped, which leaves any earlier value
		// under that key in place.
		if (!StringUtils.isEmpty(avatar)) {
			getInfo().put("headImg", avatar);
		}
	}

	public void setBirthday(String birthday) {
		if (!StringUtils.isEmpty(birthday)) {
			getInfo().put("birthday", birthday);
		}
	}

	public void setGender(String gender) {
		if (!StringUtils.isEmpty(gender)) {
			getInfo().put("gender", gender);
		}
	}

	public void setNickName(String nickName) {
		if (!StringUtils.isEmpty(nickName)) {
			getInfo().put("nickName", nickName);
		}
	}

	public void setPhoneNumber(String phone) {
		if (!StringUtils.isEmpty(phone)) {
			getInfo().put("phoneNumber", phone);
		}
	}

	public void setSignature(String signiture) {
		// Unlike the other setters, this one stores the value without a check, so an empty
		// signature can be sent.
		getInfo().put("signature", signiture);
	}

	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public int getMethod() {
		return 1;
	}

	private Map<String, String> info;

}
