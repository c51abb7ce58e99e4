/*
 * Lyric line holding a timestamp and text, ordered by time through the difference of the two
 * timestamps.
 */
package com.lorrarel.tik.ui.lrcview;

public class LrcLine implements Comparable<LrcLine> {
	public long time;
	public String text;

	@Override
	public final int compareTo(LrcLine other) {
		return (int) (time - other.time);
	}
}
