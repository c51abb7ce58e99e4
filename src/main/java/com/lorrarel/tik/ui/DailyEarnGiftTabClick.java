/*
 * A debounced click listener that passes the tapped view to the daily-earn activity's back
 * handler, the same target as the answer-tab listener.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DailyEarnGiftTabClick extends DebouncingOnClickListener {
    final ActivityDailyEarn_ViewBinding binding;
    final ActivityDailyEarn earn;

    DailyEarnGiftTabClick(ActivityDailyEarn_ViewBinding binding, ActivityDailyEarn earn) {
        this.binding = binding;
        this.earn = earn;
    }

    /**
     * Same call as the answer-tab listener; only the view passed in differs.
     */
    @Override
    public void doClick(View view) {
        earn.onClickBack(view);
    }
}
