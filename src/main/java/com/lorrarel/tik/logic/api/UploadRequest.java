/*
 * Prepares a signed upload form rather than a plain JSON copy of itself. getHttpEntity uses
 * UpyunSigner to build a policy from the save key, a time value, the bucket and a notify URL,
 * signs it with the API key, and serializes file name, type, policy and signature as UploadParams.
 * The URL is the API base plus the bucket and a slash. dePackage always returns null, so no reply
 * object is produced. Set SAVE_KEY, BUCKET, API_KEY, notify_url and fileName before the body is
 * built.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.upload.UploadParams;
import com.lorrarel.tik.logic.upload.UploadSignException;
import com.lorrarel.tik.logic.upload.UpyunSigner;

import java.io.Serializable;
import java.util.HashMap;

public class UploadRequest extends BaseRequest implements Serializable {

	private static final long serialVersionUID = 1547591141250332839L;

	private String fileName;
	private int fileSize;
	private int fileType;

	private int end;

	private byte format;

	private int start;

	private String strTime;

	private int thumbresid;

	public byte[] getDataBytes() {
		return dataBytes;
	}

	public void setDataBytes(byte[] dataBytes) {
		this.dataBytes = dataBytes;
	}

	public int getEnd() {
		return end;
	}

	public String getFileName() {
		return fileName;
	}

	public int getFileType() {
		return fileType;
	}

	public byte getFormat() {
		return format;
	}

	@Override
	public String getHttpEntity() {
		// Current time in seconds plus 50000, passed to getPolicy; for example, 1,000,000 seconds
		// gives 1,050,000.
		long time = 50000 + System.currentTimeMillis() / 1000;
		String saveKey = getSAVE_KEY();

		HashMap<String, Object> outputMap = new HashMap<String, Object>();
		outputMap.put("notify-url", getNotify_url());

		String policy;
		try {
			// A signing failure yields a null body instead of an exception.
			policy = UpyunSigner.getPolicy(saveKey, time, getBUCKET(), outputMap);
		} catch (UploadSignException e) {
			return null;
		}
		// The signed string is the policy, an ampersand and the API key joined; for example,
		// policy P and key K give "P&K".
		String signature = UpyunSigner.getSignature(policy + "&" + getAPI_KEY());

		String fileName = getFileName();
		UploadParams params = new UploadParams();
		params.setFileName(fileName);
		params.setSignature(signature);
		params.setPolicy(policy);
		params.setFileType(getFileType());
		try {
			return new Gson().toJson(params);
		} catch (Exception e) {
			return null;
		}
	}

	public String getNotify_url() {
		return notify_url;
	}

	public String getSAVE_KEY() {
		return SAVE_KEY;
	}

	public int getStart() {
		return start;
	}

	@Override
	public String getUrl() {
		// BUCKET is read at call time and concatenated into the path, so it must be set before the
		// URL is requested.
		return ServerUrls.httpApiBaseUrl + getBUCKET() + "/";
	}

	@Override
	public Object dePackage(String body) {
		return null;
	}

	public UploadRequest() {
		super();
		setCommandId(1);
	}

	private String SAVE_KEY = null;
	private String API_KEY = null;
	private String BUCKET = null;
	private String notify_url = null;

	public String getAPI_KEY() {
		return API_KEY;
	}

	public String getBUCKET() {
		return BUCKET;
	}

	public void setAPI_KEY(String aPI_KEY) {
		API_KEY = aPI_KEY;
	}

	public void setBUCKET(String bUCKET) {
		BUCKET = bUCKET;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFormat(byte format) {
		this.format = format;
	}

	public void setNotify_url(String notify_url) {
		this.notify_url = notify_url;
	}

	public void setSAVE_KEY(String sAVE_KEY) {
		SAVE_KEY = sAVE_KEY;
	}

	public void setStart(int start) {
		this.start = start;
	}

	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public int getMethod() {
		return 5;
	}

	/**
	 * Starts as an empty array, so getDataBytes returns null only if null is set explicitly.
	 */
	private byte[] dataBytes = new byte[0];

	private boolean isUpyun = false;

	public boolean isUpyun() {
		return isUpyun;
	}

	public void setUpyun(boolean isUpyun) {
		this.isUpyun = isUpyun;
	}
}
