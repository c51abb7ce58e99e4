/*
 * A Category that also carries integer gender and type values, serialized with its parent's
 * fields.
 */
package com.lorrarel.tik.logic.videogame.model;

/**
 * App用户分类信息
 */
@SuppressWarnings("unused")
public class GenderCategory extends Category{
	
	private static final long serialVersionUID = -7597126701567648009L;

	/**
	 * 性别
	 */
	public int gender;

	/**
	 * 类型
	 */
	public int type;
}
