/*
 * Passes a click on a PhoneCodeAdapter item, with the position fixed at construction, to the
 * adapter's listener.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final PhoneCodeAdapter adapter ;
	final int position ;

	ItemClickListener (PhoneCodeAdapter adapter, int position) {
		this.adapter = adapter ;
		this.position = position ;
	}

	@Override
	public void onClick(View view) {
		// The listener is read at click time, so one set after binding still gets the click; with
		// none set the click does nothing.
		if ( adapter.listener != null ) {
			adapter.listener.onItemClick(position, view);		
		}
	}
}
