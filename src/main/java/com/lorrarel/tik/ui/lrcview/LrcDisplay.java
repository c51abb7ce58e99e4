/*
 * Declares a nested listener interface with no methods, which both lyric views accept through
 * setListener.
 */
package com.lorrarel.tik.ui.lrcview;

public interface LrcDisplay {
	public abstract interface LrcListener {


	}

}
