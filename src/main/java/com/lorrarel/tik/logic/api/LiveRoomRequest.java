/*
 * Builds a request with command id 133 whose setters fill gid, stream, type, status, camera and
 * microphone. getHttpEntity serializes those fields with Gson, and dePackage turns the reply into
 * a LiveRoomResponse. Set the fields before the body is built, since serialization reads them at
 * call time.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.log.ServerUrls;

public class LiveRoomRequest extends BaseRequest {

	public LiveRoomRequest() {
		super();
		setCommandId(133);
	}

	@Override
	public Object dePackage(String body) {
		return new Gson().fromJson(body, LiveRoomResponse.class);
	}

	public int getCamera() {
		return camera;
	}

	public String getGid() {
		return gid;
	}

	@Override
	public String getHttpEntity() {
		return new Gson().toJson(this);
	}

	public int getMicrophone() {
		return microphone;
	}

	public int getStatus() {
		return status;
	}

	public String getStream() {
		return stream;
	}

	public int getType() {
		return type;
	}

	@Override
	public String getUrl() {
		return ServerUrls.zegoHeartbeatUrl;
	}

	public void setCamera(int camera) {
		this.camera = camera;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setMicrophone(int microphone) {
		this.microphone = microphone;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStream(String stream) {
		this.stream = stream;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public int getMethod() {
		return 1;
	}

	private String gid;

	/**
	 * Sent under the JSON key streamUrl rather than stream, so renaming the field does not change
	 * the wire name.
	 */
	@SerializedName("streamUrl")
	private String stream;
	private int type;

	private int status;

	/**
	 * Camera and microphone go out as 0 unless their setters are called.
	 */
	private int camera = 0;
	private int microphone = 0;

}
