/*
 * A serializable emoticon entry that holds its name, a resource location and a thumbnail location
 * as public strings.
 */
package com.lorrarel.tik.logic.videogame.model;

import java.io.Serializable;

/**
 * 表情包
 */
@SuppressWarnings("unused")
public class EmotionResource implements Serializable{

	private static final long serialVersionUID = -8007327586920975688L;
	/**
	 * 表情名称
	 */
	public String emotiont_name;
	/**
	 * 资源地址
	 */
	public String resource_url;
	/**
	 * 缩略图地址
	 */
	public String thumbnails_url;
	
}
