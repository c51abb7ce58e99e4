/*
 * Holds an identity-check record that Gson reads and writes by field name. AuthSubmitRequest,
 * AuthInfoResponse and DataResponse all share it as their payload. getAuthTime converts the stored
 * text, and the image getters pick single entries from imgArray.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.util.ArrayUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.TimeUtils;

import java.io.Serializable;

public class ApplyMasterInfo implements Serializable {

	private String	authTime;

	private String	auth_state;

	private String	identifyId;

	private String[] 	imgArray;

	private String	qwId;

	private String	userName;

	private String	videoThumb;

	private String	videoUrl;

	public ApplyMasterInfo() {
	}

	public String getAuthTime() {
		// Gson works on the raw authTime field, not on this getter. So the JSON keeps the original
		// text, while this getter returns the parseToMillis result for the "yyyy/MM/dd" pattern.
		return TimeUtils.parseToMillis(authTime, "yyyy/MM/dd");
	}

	public String getAuth_state() {
		return auth_state;
	}

	public String getIdentifyId() {
		return identifyId;
	}

	public String getImage0() {
		// Gives null, not the raw value, for a missing, empty or blank first entry.
		return !ArrayUtils.isEmptyArray(imgArray) && !StringUtils.isBlank(imgArray[0]) ? imgArray[0] : null;
	}

	public String getImage1() {
		// Needs at least two entries: with imgArray {"a"} this returns null while getImage0
		// returns "a".
		return (imgArray != null) && (imgArray.length >= 2) && !StringUtils.isBlank(imgArray[1]) ? imgArray[1] : null;
	}

	public String[] getImgArray() {
		// Returns the stored array itself, so changes made through it show up here.
		return imgArray;
	}

	public String getQwId() {
		return qwId;
	}

	public String getUserName() {
		return userName;
	}

	public String getVideoThumb() {
		return videoThumb;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setAuthTime(String authTime) {
		this.authTime = authTime;
	}

	public void setAuth_state(String auth_state) {
		this.auth_state = auth_state;
	}

	public void setIdentifyId(String identifyId) {
		this.identifyId = identifyId;
	}

	public void setImgArray(String[] imgArray) {
		this.imgArray = imgArray;
	}

	public void setQwId(String qwId) {
		this.qwId = qwId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setVideoThumb(String videoThumb) {
		this.videoThumb = videoThumb;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
}
