package com.lorrarel.tik.ui;

import android.view.View;

/**
 * Plain click listener with no debouncing, so every tap calls withdrawAllDiamonds.
 */
class WithdrawClickListener implements View.OnClickListener {
    final VideoWithdrawActivity activity;

    WithdrawClickListener(VideoWithdrawActivity activity) {
        this.activity=activity;
    }

    /**
     * The account box is read at tap time and its text is passed on untrimmed.
     */
    @Override
    public void onClick(View v) {
        activity.withdrawAllDiamonds(activity.accountEdit.getText().toString());
    }
}
