/*
 * Routes a debounced tap to VideoWithdrawActivity.btnRightOnClick and discards the view. A rapid
 * second tap is ignored until the ButterKnife base re-enables clicks.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawRightButtonClick extends DebouncingOnClickListener {
    final VideoWithdrawActivity_ViewBinding binding;
    final VideoWithdrawActivity activity;

    WithdrawRightButtonClick(VideoWithdrawActivity_ViewBinding binding, VideoWithdrawActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.btnRightOnClick();
    }
}
