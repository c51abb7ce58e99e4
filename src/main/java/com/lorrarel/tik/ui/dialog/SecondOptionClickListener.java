/*
 * Click handler for the second gender checkbox; it delegates to selectSecondOption(), which checks
 * that box, unchecks the first and records "0".
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;

class SecondOptionClickListener implements View.OnClickListener {
    final GenderAgeDialog.GenderAgeDialogBuilder builder;

    SecondOptionClickListener(GenderAgeDialog.GenderAgeDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.selectSecondOption();
    }
}
