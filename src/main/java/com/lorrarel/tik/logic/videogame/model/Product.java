package com.lorrarel.tik.logic.videogame.model;

import java.io.Serializable;

/**
 * 商品
 */
@SuppressWarnings("unused")
public class Product implements Serializable {
	
	private static final long serialVersionUID = -7031874033493969048L;
	/**
	 * 价格
	 */
	private String amount;
	/**
	 * 是否自动续费
	 * 0不是，1是
	 */
	private int autoRenew;
	/**
	 * 续费天数
	 */
	private int days;
	/**
	 * 商品Id
	 */
	private int id;
	/**
	 * 苹果商品Id
	 */
	private String ios_id;
	/**
	 * 商品名称
	 */
	private String name;
	/**
	 * 商品钻石数
	 */
	private int points;
	/**
	 * 付费描述
	 */
	private String remark;

	public String getAmount() {
		return amount;
	}



	public int getId() {
		return id;
	}

	public String getIosId() {
		return ios_id;
	}

	public String getName() {
		return name;
	}

	public int getPoints() {
		return points;
	}

	/**
	 * Only autoRenew 1 counts as auto-renewing.
	 */
	public boolean isAutoRenew() {
		return autoRenew == 1;
	}

	/**
	 * Zero or negative days count as having no days.
	 */
	public boolean hasDays(){
		return days > 0;
	}

	public void setDays(int days) {
		this.days = days;
	}

	/**
	 * 1 marks the package the VIP page highlights.
	 */
	private int premium;

	/**
	 * The price text, i.e. the amount.
	 */
	public String getPrice() {
		return amount;
	}

	public String getProductId() {
		return "" + id;
	}

	public boolean isPremium() {
		return premium == 1;
	}

	/**
	 * VIP packages are the ones that run for a number of days.
	 */
	public boolean isVip() {
		return hasDays();
	}
}
