/*
 * A serializable gift record whose price, sum and count arrive as strings rather than numbers.
 */
package com.lorrarel.tik.logic.videogame.model;

import com.lorrarel.tik.util.StringUtils;

import java.io.Serializable;

/**
 * 礼物对象
 */
@SuppressWarnings("unused")
public class GiftItem implements Serializable {
	private static final long serialVersionUID = 704167272696988209L;
	
	/**
	 * 礼物id
	 */
	public String giftId;
	/**
	 * 礼物名称
	 */
	public String name;
	/**
	 * 礼物图
	 */
	public String imageUrl;
	/**
	 * 礼物单价
	 */
	public String price;
	/**
	 * 总额
	 */
	public String sum;
	/**
	 * 礼物数量
	 */
	public String combo;
	
	/**
	 * 礼物类型
	 */
	public String catId;
	/**
	 * 礼物动画地址
	 */
	public String animationUrl;
	/**
	 * 礼物的声音地址
	 */
	public String sound;
	

	public String typeId;

	/**
	 * When StringUtils.isEmpty rejects sum, it is parsed as an int. An empty sum, or text that
	 * fails parsing such as "12.5", yields 0 instead of throwing.
	 */
	public int getSumValue(){
		if(!StringUtils.isEmpty(this.sum)){
			try{
				return Integer.parseInt(sum);
			} catch (Exception ex){}
		}
		return 0;
	}
}
