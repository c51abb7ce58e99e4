/*
 * A serializable game status snapshot mapped by Gson: the game id, a status flag, a timer and a
 * fake-call flag.
 */
package com.lorrarel.tik.logic.videogame.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 对象信息
 */
@SuppressWarnings("unused")
public class GameStatusInfo implements Serializable{
	

	private static final long serialVersionUID = -5093126515529456589L;
	
	/**
	 * 游戏id
	 */
	@SerializedName("gid")
	private String gid;
	/**
	 * 是否拨打中
	 * 0-没有，1-有
	 */
	@SerializedName("gameStatus")
	private int gameStatus;	
	
	/**
	 * 计时
	 */
	@SerializedName("timer")
	private int timer;

	@SerializedName("isFakeCall")
	private int isFakeCall;
	
	public String getGid() {
		return gid;
	}
	public int getTimer() {
		return timer;
	} 
	/**
	 * 是否拨打中
	 * @return true 拨打中
	 */
	public boolean isPlaying(){
		// Only status 1 counts as in a call; 0 and any other value return false.
		return gameStatus == 1;
	}
	
	
}
