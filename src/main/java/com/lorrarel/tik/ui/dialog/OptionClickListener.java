/*
 * Click handler for one option row that keeps the row's fixed position. A tap first marks that row
 * as selected and then confirms, so one tap both picks and closes.
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;

class OptionClickListener implements View.OnClickListener {
    final VideoGameOptionDialog.OptionBuilder builder;
    final int position;
    OptionClickListener(VideoGameOptionDialog.OptionBuilder builder, int position){
        this.builder = builder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        builder.selectOption(position);
        builder.confirm();
    }
}
