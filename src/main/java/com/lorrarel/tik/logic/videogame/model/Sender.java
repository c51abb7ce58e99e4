/*
 * A serializable sender profile whose uid, avatar, nickname, country, price and price unit are
 * mapped by Gson. getAvatarUrl and getAvatar return the same field. anchorType has no annotation,
 * so Gson reads it under its own name; it has a getter but no setter.
 */
package com.lorrarel.tik.logic.videogame.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 发送者
 */
@SuppressWarnings("unused")
public class Sender implements Serializable {
	
	private static final long serialVersionUID = -8688712833251326306L;
	/**
	 * uid
	 */
	@SerializedName("uId")
	private String uid;
	/**
	 * 头像
	 */
	@SerializedName("avatarUrl")
	private String avatar;
	/**
	 * 昵称
	 */
	@SerializedName("nickName")
	private String nickName;
	/**
	 * 地区
	 */
	@SerializedName("countryName")
	private String countryName;
	/**
	 * 价格
	 */
	@SerializedName("price")
	private String price;
	/**
	 * 价格单位
	 */
	@SerializedName("priceUnit")
	private String priceUnit;

	public String getAvatar() {
		return avatar;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getNickName() {
		return nickName;
	}
	/**
	 * Price stays text. VideoItem.toUserInfo treats a null value here as unknown and looks the
	 * price up elsewhere.
	 */
	public String getPrice() {
		return price;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getUid() {
		return uid;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getCountryName() {
		return countryName;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setPriceUnit(String priceUnit) {
		this.priceUnit = priceUnit;
	}
	public String getPriceUnit() {
		return priceUnit;
	}

	private String anchorType;

	public String getAvatarUrl() {
		return avatar;
	}

	public String getAnchorType() {
		return anchorType;
	}
}
