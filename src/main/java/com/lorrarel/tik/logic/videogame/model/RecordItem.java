package com.lorrarel.tik.logic.videogame.model;

import com.lorrarel.tik.util.ResourceUtils;

import java.io.Serializable;

/**
 * 交易历史
 */
@SuppressWarnings("unused")
public class RecordItem implements Serializable {
	
	private static final long serialVersionUID = -866411518232581120L;
	
	/**
	 * 历史记录表的主键
	 */
	public String hId;
	/**
	 * 类型
	 */
	public String type;
	/**
	 * 变动值
	 */
	public String offset;
	/**
	 * 交易的开始时间
	 */
	public String startTime;

	/**
	 * 类别描述值
	 */
	public transient String cachedLabel = null;

	/**
	 * Types "0" to "8" have their own label, and any other value gets the default string. type
	 * must not be null, since a switch on a null String throws NullPointerException.
	 */
	public String getTypeLabel(){
		switch (type){
			case "0": return  ResourceUtils.getStringById(2131820676);
			case "1": return  ResourceUtils.getStringById(2131820603);
			case "2": return  ResourceUtils.getStringById(2131820602);
			case "3": return  ResourceUtils.getStringById(2131820607);
			case "4": return ResourceUtils.getStringById(2131820609);
			case "5": return  ResourceUtils.getStringById(2131820613);
			case "6": return  ResourceUtils.getStringById(2131820606);
			case "7": return  ResourceUtils.getStringById(2131820605);
			case "8": return  ResourceUtils.getStringById(2131820612);
			default: return  ResourceUtils.getStringById(2131821175);
		}
	}

	/**
	 * Some types share one hint: "2" with "3", and "5" through "7". Unknown types get the same
	 * default as getTypeLabel.
	 */
	public String getTypeHint() {
		switch (type) {
			case "0": return ResourceUtils.getStringById(2131820603);
			case "1": return  ResourceUtils.getStringById(2131820604);
			case "2":
			case "3": return  ResourceUtils.getStringById(2131820610);
			case "4": return  ResourceUtils.getStringById(2131820611);
			case "5":
			case "6":
			case "7": return  ResourceUtils.getStringById(2131820608);
			case "8": return  ResourceUtils.getStringById(2131821465);
			default: return  ResourceUtils.getStringById(2131821175);
		}
	}
}
