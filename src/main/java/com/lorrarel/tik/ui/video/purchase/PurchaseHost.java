package com.lorrarel.tik.ui.video.purchase;

/**
 * Implemented by the container of VipPurchaseFragment, which routes close requests and the
 * picker's bottom margin.
 */
public interface PurchaseHost
{
	void onCloseRequested();
	/**
	 * @return returns suggested margin for bottom of purchase area.
	 */
	int getBottomMargin();
}
