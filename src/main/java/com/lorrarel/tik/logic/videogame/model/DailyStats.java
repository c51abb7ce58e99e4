/*
 * A serializable daily statistics record whose counts and diamond totals Gson fills from the keys
 * in the annotations. Two fields are read under other JSON names: dlPrivateCount comes from
 * dlVideoCount and dlPrivateDiamond from dlVideoDiamond. The only derived value is the answer
 * rate. The other getters return fields directly, and the short-named ones forward to the
 * dl-prefixed getters.
 */
package com.lorrarel.tik.logic.videogame.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 每日统计
 */
@SuppressWarnings("unused")
public class DailyStats implements Serializable{
	
	private static final long serialVersionUID = -2857024477143342503L;
	
	/**
	 * 每日统计：匹配通话数
	 */
	@SerializedName("dlMatchCount")
	private int dlMatchCount;
	/**
	 * 每日统计：私密视频数
	 */
	@SerializedName("dlVideoCount")
	private int dlPrivateCount;
	/**
	 * 每日统计：接听通话数
	 */
	@SerializedName("dlAnsweredCount")
	private int dlAnsweredCount;
	/**
	 * 每日统计：总礼物数
	 */
	@SerializedName("dlGiftCount")
	private int dlGiftCount;
	/**
	 * 未接来电
	 */
	@SerializedName("nMissedCallCount")
	private int nMissedCallCount;
	/**
	 * 通话总钻石数
	 */
	@SerializedName("dlCallDiamond")
	private int dlCallDiamond;
	/**
	 * 匹配总钻石数
	 */
	@SerializedName("dlMatchDiamond")
	private int dlMatchDiamond;
	/**
	 * 未接听总钻石数
	 */
	@SerializedName("dlMissedDiamond")
	private int dlMissedDiamond;
	/**
	 * 礼物钻石
	 */
	private int dlGiftDiamond;
	/**
	 * 私密视频合计
	 */
	@SerializedName("dlVideoDiamond")
	private int dlPrivateDiamond;
	/**
	 * 获得总钻石
	 */
	@SerializedName("dlTotalDiamond")
	private int dlTotalDiamond;
	
	public DailyStats() {
		super();
	}
	
	/**
	 * 获取接听率
	 * @return	数值（化整）
	 */
	public int getAnswerRate(){
		// Answered plus missed gives all incoming calls; with none, the rate is 0, so there is no
		// division by zero.
		int total = nMissedCallCount + dlAnsweredCount;
		if(total > 0){
			// Gives an integer percent, truncated: 2 answered and 1 missed give 2*100/3 = 66.
			// Multiplying before dividing keeps the result from collapsing to 0.
			return dlAnsweredCount * 100/total;
		}
		return 0;
	}

	public int getDlAnsweredCount() {
		return dlAnsweredCount;
	}

	public int getDlCallDiamond() {
		return dlCallDiamond;
	}

	public int getDlGiftCount() {
		return dlGiftCount;
	}

	public int getDlGiftDiamond() {
		return dlGiftDiamond;
	}
	
	public int getDlMatchCount() {
		return dlMatchCount;
	}

	public int getDlMatchDiamond() {
		return dlMatchDiamond;
	}

	public int getDlMissedDiamond() {
		return dlMissedDiamond;
	}

	public int getDlPrivateCount() {
		return dlPrivateCount;
	}

	public int getDlPrivateDiamond() {
		return dlPrivateDiamond;
	}

	public int getNMissedCallCount() {
		return nMissedCallCount;
	}

	/**
	 * From here on the getters are aliases; for example, getAcceptRate returns getAnswerRate.
	 */
	public int getAcceptCount() {
		return getDlAnsweredCount();
	}

	public int getAcceptDiamond() {
		return getDlCallDiamond();
	}

	public int getAcceptRate() {
		return getAnswerRate();
	}

	public int getGiftCount() {
		return getDlGiftCount();
	}

	public int getGiftDiamond() {
		return getDlGiftDiamond();
	}

	public int getMatchCallCount() {
		return getDlMatchCount();
	}

	public int getMatchDiamond() {
		return getDlMatchDiamond();
	}

	public int getMissCallCount() {
		return getNMissedCallCount();
	}

	public int getMissDiamond() {
		return getDlMissedDiamond();
	}

	public int getPrivateCount() {
		return getDlPrivateCount();
	}

	public int getPrivateDiamond() {
		return getDlPrivateDiamond();
	}
}
