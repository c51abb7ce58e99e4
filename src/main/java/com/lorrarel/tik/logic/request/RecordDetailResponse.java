/*
 * Reply to RecordDetailRequest. Gson fills data with a WalletRecord from the reply's data key, and
 * it is read only through getData, since no setter exists.
 */
package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.logic.videogame.model.WalletRecord;

import java.io.Serializable;

public class RecordDetailResponse extends BaseResponse implements
		Serializable {
	
	private static final long serialVersionUID = -3614535396494338766L;

	private WalletRecord data;

	public WalletRecord getData() {
		return data;
	}
	
}
