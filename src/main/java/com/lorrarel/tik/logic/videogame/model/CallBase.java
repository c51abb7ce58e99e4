/*
 * A serializable base record for a call, mapped by Gson, holding billing values, the game and user
 * ids, and the caller's display data.
 */
package com.lorrarel.tik.logic.videogame.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 各个方式拨打对象基类。
 *
 */
@SuppressWarnings("unused")
public class CallBase implements Serializable {
	
	private static final long serialVersionUID = -3807580212898572987L;

	public String orderStatus;	//拨打类型
	/**
	 * The JSON key offset is read into diamond, so payloads must send the diamond count under that
	 * name.
	 */
	@SerializedName("offset")
	public int diamond; 	//钻石数
	public String playTime; //播放时长
	public int price;	//价格
	public int type;
	/**
	 * 游戏id
	 */
	public String gid;
	/**
	 * 用户id
	 */
	public String uId;
	/**
	 * 用户昵称
	 */
	public String nickName;
	/**
	 * 用户头像
	 */
	public String headUrl;
	
	public String startTime;	//开始时间

	public String endType;	//结束类型

}
