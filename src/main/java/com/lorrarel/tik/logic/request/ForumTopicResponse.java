package com.lorrarel.tik.logic.request;

import com.lorrarel.tik.logic.api.BaseResponse;

import java.util.HashMap;

/**
 * Reply to ForumTopicRequest (command 88). The data map may carry "cardOffset", the number of
 * cards the gift took, as text.
 */
public class ForumTopicResponse extends BaseResponse {

	private static final long serialVersionUID = 4105377519628204171L;

	private HashMap<String,String> data;

	public HashMap<String,String> getData() {
		return data;
	}

	public void setData(HashMap<String,String> data) {
		this.data = data;
	}
}
