/*
 * Collects registration data through setters: uid, refresh token, device token and id, a
 * GeoPosition, and push id and type. Under command id 27, getHttpEntity turns the whole object
 * into JSON with Gson. The reply is parsed into a PushRegisterResponse, which carries a match
 * switch and an interval. Unset strings and position stay null, and Gson omits null fields by
 * default, so they are left out of the body rather than sent as null.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;

public class PushRegisterRequest extends BaseRequest {
	private static final long serialVersionUID = 4858848164571152806L;

	public PushRegisterRequest() {
		super();
		setCommandId(27);
	}

	@Override
	public Object dePackage(String body) {
		return new Gson().fromJson(body, PushRegisterResponse.class);
	}

	private String uid;

	private String refreshToken;
	
	private String deviceToken;
	private String deviceId;

	/**
	 * Serialized as a nested JSON object built from GeoPosition's own fields.
	 */
	private GeoPosition position;

	private String pushId;
	
	private String pushType;

	public String getDeviceId() {
		return deviceId;
	}

	public String getDeviceToken() {
		return deviceToken;
	}

	@Override
	public String getHttpEntity() {
		return new Gson().toJson(this);
	}

	public GeoPosition getPosition() {
		return position;
	}

	public String getPushId() {
		return pushId;
	}

	public String getPushType() {
		return pushType;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	/**
	 * @return the uid
	 */
	public String getUid() {
		return uid;
	}

	@Override
	public String getUrl() {
		return ServerUrls.heartbeatUrl;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public void setPosition(GeoPosition position) {
		this.position = position;
	}

	public void setPushId(String pushId) {
		this.pushId = pushId;
	}

	public void setPushType(String pushType) {
		this.pushType = pushType;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	/**
	 * @param uid
	 *            the uid to set
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}

	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public int getMethod() {
		return 1;
	}
}
