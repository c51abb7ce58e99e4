/*
 * An AnchorProfile that is also Equalable and adds a gift count and a waiting time as private
 * strings with no accessors.
 */
package com.lorrarel.tik.logic.videogame.model;

import com.lorrarel.tik.util.compare.Equalable;

import java.io.Serializable;

/**
 * App排队用户
 */
@SuppressWarnings("unused")
public class WaitingUser extends AnchorProfile implements Serializable, Equalable {
	
	private static final long serialVersionUID = 2674656929632838519L;

	private String giftCnt; //礼物数量
	
	private String waitTime; //等候时间
	
}
