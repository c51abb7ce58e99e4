/*
 * On click, calls refresh on the ActionSheetDialog this listener was built with.
 */
package com.lorrarel.tik.ui.card;

import android.view.View;

/**
 * 刷新点击监听
 */
class RefreshClickListener implements View.OnClickListener  {
	final ActionSheetDialog fragment ;
	
	RefreshClickListener(ActionSheetDialog fragment) {
		this.fragment = fragment ;
	}
	
	@Override
	public void onClick(View view) {
		fragment.refresh();
	}
}
