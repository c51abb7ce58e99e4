/*
 * Reply model for push registration; after parsing, interval can be overwritten through its
 * setter, while matchSwitch is read-only.
 */
package com.lorrarel.tik.logic.api;

public class PushRegisterResponse extends BaseResponse {
	private static final long serialVersionUID = -269377418354546133L;

	private String matchSwitch;
	private long interval;

	public long getInterval() {
		return interval;
	}

	public String getMatchSwitch() {
		return matchSwitch;
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

}
