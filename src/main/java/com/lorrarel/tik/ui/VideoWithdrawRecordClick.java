/*
 * Opens the diamond transactions page on each tap; neither the view nor the held activity is used.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class VideoWithdrawRecordClick implements View.OnClickListener {
    final VideoWithdrawActivity videoWithdrawActivity;

    VideoWithdrawRecordClick(VideoWithdrawActivity videoWithdrawActivity) {
        this.videoWithdrawActivity = videoWithdrawActivity;
    }

    @Override
    public void onClick(View view) {
        PageRouter.openDiamondTransactions();
    }
}
