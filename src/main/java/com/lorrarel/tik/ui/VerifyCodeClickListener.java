/*
 * Passes a debounced click to the verify-code button handler of the profile edit screen; the
 * clicked view is not passed on, and rapid repeats are dropped.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerifyCodeClickListener extends DebouncingOnClickListener {
    final VideoUserProfileModifyActivity_ViewBinding binding;
    final VideoUserProfileModifyActivity activity;

    VerifyCodeClickListener(VideoUserProfileModifyActivity_ViewBinding binding, VideoUserProfileModifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.btnVerifyCodeOnClick();
    }
}
