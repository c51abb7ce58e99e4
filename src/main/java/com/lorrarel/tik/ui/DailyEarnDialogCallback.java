/*
 * A dialog callback for the daily-earn screen whose onData ignores every flag and payload, so its
 * dialog results cause no action.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.dialog.DataCallback;

class DailyEarnDialogCallback implements DataCallback {
    final ActivityDailyEarn earn;

    DailyEarnDialogCallback(ActivityDailyEarn earn) {
        this.earn = earn;
    }

    @Override
    public void onData(int flag, DataCallback.DataBundle data) {
        // Do nothing for  now
    }
}
