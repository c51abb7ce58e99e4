/*
 * Sends a debounced tap to VideoWithdrawActivity.onBack without the view. Unlike
 * WithdrawClickListener, taps that arrive before ButterKnife's posted re-enable runs are dropped.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawBackClick extends DebouncingOnClickListener {
    final VideoWithdrawActivity_ViewBinding binding;
    final VideoWithdrawActivity activity;

    WithdrawBackClick(VideoWithdrawActivity_ViewBinding binding, VideoWithdrawActivity activity) {

        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBack();
    }
}
