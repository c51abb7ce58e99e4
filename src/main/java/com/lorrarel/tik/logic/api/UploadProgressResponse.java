/*
 * Upload progress report with byte counts. getProgress derives a percentage from them instead of
 * reading the stored progress field.
 */
package com.lorrarel.tik.logic.api;

public class UploadProgressResponse extends BaseResponse {

	private static final long serialVersionUID = 706030545279094495L;
	private long bytesCurrent;
	private long bytesTotal;
	private int progress;

	public long getBytesCurrent() {
		return bytesCurrent;
	}

	public long getBytesTotal() {
		return bytesTotal;
	}

	public int getProgress() {
		double current = (double) bytesCurrent;
		double total = (double) bytesTotal;
		// Example: 250 of 1000 bytes gives 25, truncated toward zero. A total of zero does not
		// throw, because the division is done in double.
		return (int) (current * 100 / total);
	}

	public void setBytesCurrent(long bytesCurrent) {
		this.bytesCurrent = bytesCurrent;
	}

	public void setBytesTotal(long bytesTotal) {
		this.bytesTotal = bytesTotal;
	}
}
