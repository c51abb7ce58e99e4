/*
 * Click handler for the first gender checkbox; it delegates to selectFirstOption(), which checks
 * that box, unchecks the second and records "1".
 */
package com.lorrarel.tik.ui.dialog;

import android.view.View;

class FirstOptionClickListener implements View.OnClickListener {
    final GenderAgeDialog.GenderAgeDialogBuilder builder;

    FirstOptionClickListener(GenderAgeDialog.GenderAgeDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.selectFirstOption();
    }
}
