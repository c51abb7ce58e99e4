/*
 * A serializable stream session record describing one call: its notice texts, streaming key, game
 * id, both parties' ids, names and avatars, status, timer and price. Its fields are private and
 * have getters only, so values come in through deserialization.
 */
package com.lorrarel.tik.logic.videogame.model;

import java.io.Serializable;

/**
 * 推流对象信息
 */
@SuppressWarnings("unused")
public class VideoGameInfo implements Serializable {
	public static final long serialVersionUID = 7082136794034471459L;
	
	/**
	 * 资费提示
	 */
	private String notice;
	/**
	 * 领取通知
	 */
	private String receptNotice;
	/**
	 * 推流key
	 */
	private String channelKey;
	/**
	 * 游戏id
	 */
	private String gid;
	/**
	 * 用户id
	 */
	private String fid;
	/**
	 * 用户昵称
	 */
	private String fNickName;
	/**
	 * 用户头像
	 */
	private String fHeadImg;
	/**
	 * 主播id
	 */
	private String tid;
	/**
	 * 主播昵称
	 */
	private String tNickName;
	/**
	 * 主播头像
	 */
	private String tHeadImg;
	/**
	 * 游戏状态
	 */
	private int gameStatus = 0;
	/**
	 * 计时
	 */
	private int timer;
	/**
	 * 主播报价
	 */
	private String price;

	private String truthCall;

	private String rechargeCall;
	
	
	/**
	 * 是否需要充值
	 * @return true，需要
	 */
	public boolean isRecharged() {
		// True only when rechargeCall is exactly "1"; null or any other text gives false. Calling
		// equals on the literal means a null field cannot throw.
		return "1".equals(rechargeCall);
	}
	
	public String getChannelKey() {
		return channelKey;
	}
	
	public String getFHeadImg() {
		return fHeadImg;
	}

	public String getFNickName() {
		return fNickName;
	}
	
	public String getFid() {
		return fid;
	}

	public int getGameStatus() {
		return gameStatus;
	}

	public String getGid() {
		return gid;
	}

	public String getNotice() {
		return notice;
	}
	
	public String getPrice() {
		return price;
	}
	
	public String getReceptNotice() {
		return receptNotice;
	}

	public String getTHeadImg() {
		return tHeadImg;
	}
	
	public String getTNickName() {
		return tNickName;
	}

	public String getTid() {
		return tid;
	}
	
	public int getTimer() {
		return timer;
	}
	
	public String getTruthCall() {
		return truthCall;
	}
	
	
}
