/*
 * Handles a tap on a product in one page of the dialog's game grid. It turns the page and cell
 * index into an index in the shared GameGridAdapter array and stores the chosen product on the
 * dialog. It then passes the product's iOS id to LogicPaymentManager and shows the dialog's layout
 * with a title and amount matching the product kind. Last, it records a stat using the dialog's
 * send2UserID and from arguments.
 */
package com.lorrarel.tik.ui.card;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.logic.LogicPaymentManager;
import com.lorrarel.tik.logic.videogame.VideoGameStatsTracker;
import com.lorrarel.tik.logic.videogame.model.Product;

class GameItemClickListener implements AdapterView.OnItemClickListener {
	final ActionSheetDialog fragment;
	final int position ;
	
	GameItemClickListener(ActionSheetDialog fragment, int position) {
		this.fragment = fragment;
		this.position = position ;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// position is the page this listener was made for and i the tapped cell; the dialog maps
		// the pair to an array index.
		int pos = fragment.toAbsolutePosition(position, i);
		
		Product[] products = GameGridAdapter.getItems();

		// A missing or empty array, or an index past its end, ends the tap with nothing changed or
		// recorded.
		if (products == null || products.length <= 0 || pos >= products.length) {
			return;
		}

		Product selectedProduct = products[pos];
		fragment.selectedProduct = selectedProduct ;
		LogicPaymentManager.getInstance().setIosId(fragment.selectedProduct.getIosId());
		((TextView) fragment.layout.findViewById(R.id.title)).setText(fragment.selectedProduct.isAutoRenew() ? R.string.action_sheet_select_vip  : R.string.action_sheet_choose_coupon);
		fragment.layout.setVisibility(View.VISIBLE);

		fragment.amountText.setText(fragment.selectedProduct.getAmount());

		String send2UserID = fragment.getArguments().getString("send2UserID");
		String from = fragment.getArguments().getString("from");

		// Auto-renewing products are recorded as VIP purchases, all others as coupon choices, each
		// with the product's name and amount.
		if (selectedProduct.isAutoRenew()) {
			VideoGameStatsTracker.getInstance().trackBuyVip(send2UserID, VideoGameStatsTracker.translateScene(from),
					fragment.selectedProduct.getName(), fragment.selectedProduct.getAmount());
		} else {
			VideoGameStatsTracker.getInstance().trackCoupon(send2UserID, VideoGameStatsTracker.translateScene(from),
					fragment.selectedProduct.getName(), fragment.selectedProduct.getAmount());
		}
	}
}
