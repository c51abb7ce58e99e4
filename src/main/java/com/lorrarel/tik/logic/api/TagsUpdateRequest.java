/*
 * Sends command id 147 with a Gson body built from both the Tag list and its derived tags string,
 * and parses the reply into a TagsUpdateResponse.
 */
package com.lorrarel.tik.logic.api;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.videogame.model.Tag;

import java.util.List;

/**
 * Submits the ids of the chosen tags as a comma separated list.
 */
public class TagsUpdateRequest extends BaseRequest {

	private static final long serialVersionUID = 4839396586741052748L;
	private List<Tag> tagList;
	/**
	 * Kept in step with tagList only through setTagList; it stays null until that setter runs.
	 */
	private String tags;

	public TagsUpdateRequest() {
		super();
		setCommandId(147);
	}

	@Override
	public Object dePackage(String body) {
		return new Gson().fromJson(body, TagsUpdateResponse.class);
	}

	@Override
	public String getHttpEntity() {
		return new Gson().toJson(this);
	}

	public List<Tag> getTagList() {
		return tagList;
	}

	@Override
	public String getUrl() {
		return ServerUrls.tagSubmitCustomUrl;
	}

	public void setTagList(List<Tag> tagList) {
		this.tagList = tagList;
		StringBuilder stringBuilder = new StringBuilder();
		// The list must not be null here. Ids 3 and 7 build "3,7," before trimming, and an empty
		// list leaves tags as an empty string.
		for (Tag tag : this.tagList) {
			stringBuilder.append(tag.id);
			stringBuilder.append(",");
		}
		// drop the trailing comma
		if (stringBuilder.length() > 0) {
			stringBuilder.replace(stringBuilder.length() - 1,
					stringBuilder.length(), "");
		}

		tags = stringBuilder.toString();
	}

	@Override
	public String getContentType() {
		return null;
	}

	@Override
	public int getMethod() {
		return 1;
	}

}
