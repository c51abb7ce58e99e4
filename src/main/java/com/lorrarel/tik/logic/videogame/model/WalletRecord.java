package com.lorrarel.tik.logic.videogame.model;

import java.io.Serializable;

/**
 * 交易历史
 */
@SuppressWarnings("unused")
public class WalletRecord extends RecordItem implements Serializable{
	
	/**
	 * Adds remarks and balance to RecordItem, both kept as strings.
	 */
	private static final long serialVersionUID = -5354382153171060647L;
	/**
	 * 备注说明
	 */
	public String remarks;
	/**
	 * 余额
	 */
	public String balance;

	/**
	 * The hint text for the record type, as the card history shows it.
	 */
	public String getTypeText() {
		return getTypeHint();
	}
}
