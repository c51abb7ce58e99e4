/*
 * A serializable transaction history entry whose string type code is turned into localized text.
 * getTypeLabel gives each known code its own label, while getTypeHint groups codes that share a
 * hint. Unknown codes fall back to the "other" label in both.
 */
package com.lorrarel.tik.logic.videogame.model;

import com.lorrarel.tik.R;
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
	 * Matches type against "0" to "8". type must be non-null, because a switch on a null string
	 * throws NullPointerException.
	 */
	public String getTypeLabel(){
		switch (type){
			case "0": return  ResourceUtils.getStringById(R.string.record_type_0);
			case "1": return  ResourceUtils.getStringById(R.string.record_type_1);
			case "2": return  ResourceUtils.getStringById(R.string.record_type_2);
			case "3": return  ResourceUtils.getStringById(R.string.record_type_3);
			case "4": return ResourceUtils.getStringById(R.string.record_type_4);
			case "5": return  ResourceUtils.getStringById(R.string.record_type_5);
			case "6": return  ResourceUtils.getStringById(R.string.record_type_6);
			case "7": return  ResourceUtils.getStringById(R.string.record_type_7);
			case "8": return  ResourceUtils.getStringById(R.string.record_type_8);
			default: return  ResourceUtils.getStringById(R.string.record_type_other);
		}
	}

	public String getTypeHint() {
		switch (type) {
			// Code 0 returns the type-1 label string as its hint rather than a hint resource.
			case "0": return ResourceUtils.getStringById(R.string.record_type_1);
			case "1": return  ResourceUtils.getStringById(R.string.record_hint_1);
			// Through case fall-through, codes 2 and 3 share one hint and codes 5 to 7 share
			// another.
			case "2":
			case "3": return  ResourceUtils.getStringById(R.string.record_hint_2_3);
			case "4": return  ResourceUtils.getStringById(R.string.record_hint_4);
			case "5":
			case "6":
			case "7": return  ResourceUtils.getStringById(R.string.record_hint_5_to_7);
			case "8": return  ResourceUtils.getStringById(R.string.record_hint_8);
			default: return  ResourceUtils.getStringById(R.string.record_type_other);
		}
	}
}
