/*
 * Sends a tap to ActivityDailyEarn.onClickBack and passes the tapped view. The butterknife base
 * class drops taps that arrive before clicks are re-enabled on the main thread.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class DailyEarnBackHandler extends butterknife.internal.DebouncingOnClickListener {
    final ActivityDailyEarn_ViewBinding binding;
    final ActivityDailyEarn earn;

    DailyEarnBackHandler(ActivityDailyEarn_ViewBinding activityDailyEarn_ViewBinding, ActivityDailyEarn activityDailyEarn) {
        this.binding = activityDailyEarn_ViewBinding;
        this.earn = activityDailyEarn;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.earn.onClickBack(view);
    }
}
