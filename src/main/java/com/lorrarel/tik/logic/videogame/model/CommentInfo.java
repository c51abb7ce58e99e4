package com.lorrarel.tik.logic.videogame.model;

import java.io.Serializable;

/**
 * 评论对象信息
 */
@SuppressWarnings("unused")
public class CommentInfo implements  Serializable{
	
	/**
	 * score and createTime are strings, so parse them before doing arithmetic or numeric ordering.
	 */
	private static final long serialVersionUID = 4152543032202679308L;
	public String fid;				//用户ID
	public String keys; 			//键-标签内容
	public String createTime ;	//创建时间
	public String tags ;			//标签
	public String score;				//分数
	public String nickName;			//用户昵称
	public String headImg; 		//头像
	public String comment; 		//评论
	/**
	 * 评价类型
	 */
	public int type;
	
	
	
	
}
