/*
 * A debounced click listener that passes the tapped view to the daily-earn activity's back
 * handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DailyEarnAnswerTabClick extends DebouncingOnClickListener {
    final ActivityDailyEarn_ViewBinding binding;
    final ActivityDailyEarn earn;

    DailyEarnAnswerTabClick(ActivityDailyEarn_ViewBinding binding, ActivityDailyEarn earn) {
        this.binding = binding;
        this.earn = earn;
    }

    /**
     * The back handler gets the view, which is also how it can tell this tap from the gift-tab
     * listener's.
     */
    @Override
    public void doClick(View view) {
        earn.onClickBack(view);
    }
}
