/*
 * Holds one page of RecordItem entries parsed from a reply, together with a diamond value and a
 * more flag.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.logic.videogame.model.RecordItem;

import java.io.Serializable;

public class RecordPageResponse extends BaseResponse implements
		Serializable
{
	private static final long serialVersionUID = 6538509057060081922L;

	private RecordItem[] data;
	
	private int diamond;
	
	private int more;

	public RecordItem[] getData() {
		return data;
	}
	
	public int getDiamond () {
		return diamond;
	}
	
	/**
	 * Only a more value of exactly 1 means another page exists; 0, an absent key and any other
	 * number all read as false.
	 */
	public boolean hasMore () {
		return more == 1;
	}
	
}
