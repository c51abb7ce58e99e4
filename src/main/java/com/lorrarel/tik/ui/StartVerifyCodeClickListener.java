/*
 * Passes a debounced click to the verify-code handler of the start screen; the clicked view is not
 * passed on, and repeats are dropped.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartVerifyCodeClickListener extends DebouncingOnClickListener {
    final ActivityStart_ViewBinding binding;
    final ActivityStart start;

    StartVerifyCodeClickListener(ActivityStart_ViewBinding binding, ActivityStart start) {
        this.binding = binding;
        this.start = start;
    }

    @Override
    public void doClick(View view) {
        start.verifyCode();
    }
}
