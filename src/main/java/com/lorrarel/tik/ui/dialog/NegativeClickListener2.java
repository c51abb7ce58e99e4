package com.lorrarel.tik.ui.dialog;

import android.view.View;

class NegativeClickListener2 implements View.OnClickListener {
    final WidthLimitedDialog.Builder builder;

    NegativeClickListener2(WidthLimitedDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        // -2 is DialogInterface.BUTTON_NEGATIVE; create() attaches this only when negativeListener
        // is non-null.
        this.builder.negativeListener.onClick(this.builder.dialog, -2);
    }
}
