/*
 * On click, hides the ActionSheetDialog's layout view with GONE, so it also stops taking space.
 */
package com.lorrarel.tik.ui.card;

import android.view.View;

class DismissClickListener implements View.OnClickListener  {
	final ActionSheetDialog fragment ;
	
	DismissClickListener(ActionSheetDialog fragment) {
		this.fragment = fragment ;
	}
	
	@Override
	public void onClick(View view) {
		fragment.layout.setVisibility(View.GONE);
	}
}
