/*
 * A serializable category record with an id, a title and its array of tags, read and written
 * through public fields.
 */
package com.lorrarel.tik.logic.videogame.model;

import java.io.Serializable;

/**
 * App用户分类信息
 */
@SuppressWarnings("unused")
public class Category implements Serializable {
	
	private static final long serialVersionUID = -4752188479122189883L;

	/**
	 * 主播分类ID
	 */
	public String id;

	/**
	 * 主播分类名称
	 */
	public String title;
	
	/**
	 * 主播分类标签
	 */
	public Tag tags[]; 
}
