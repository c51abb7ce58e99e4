package com.lorrarel.tik.logic.request;

import java.io.Serializable;

/**
 * One report reason from the report configuration (command 126): its id, sent back as
 * reason_id, and the text shown for it.
 */
public class ReportReason implements Serializable {

	private static final long serialVersionUID = -6921735034925212781L;

	private int id;
	private String reason;

	public int getId() {
		return id;
	}

	public String getReason() {
		return reason;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
