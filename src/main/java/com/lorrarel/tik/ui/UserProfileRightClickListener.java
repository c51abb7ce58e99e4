/*
 * Debounced ButterKnife click handler that forwards each accepted click on the profile's right
 * button to btnRightOnClick. The binding field is not read.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileRightClickListener extends DebouncingOnClickListener {
    final VideoUserProfileActivity_ViewBinding binding;
    final VideoUserProfileActivity activity;

    UserProfileRightClickListener(VideoUserProfileActivity_ViewBinding binding, VideoUserProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.btnRightOnClick();
    }
}
