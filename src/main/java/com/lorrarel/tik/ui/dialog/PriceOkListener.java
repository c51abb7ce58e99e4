/*
 * OK-button handler for the price dialog. It reads the builder's package-private dialog and
 * listener fields, dismisses the dialog, then passes code 0 and an empty bundle to the callback if
 * one is set.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;

class PriceOkListener implements View.OnClickListener {
    final VideoGamePriceDialog.Builder builder;
    PriceOkListener(VideoGamePriceDialog.Builder builder){
        this.builder = builder;
    }
    @Override
    public void onClick(View view) {

        builder.dialog.dismiss();
        DataCallback.DataBundle bundle = new DataCallback.DataBundle();
        if (builder.listener != null) {
            builder.listener.onData(0, bundle);
        }
    }
}
