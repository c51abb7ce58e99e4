/*
 * Debounced ButterKnife click handler that forwards each accepted click on the profile's back
 * control to the activity's onBack. The binding reference goes unused.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileBackClickListener extends DebouncingOnClickListener {
    final VideoUserProfileActivity_ViewBinding binding;
    final VideoUserProfileActivity activity;

    UserProfileBackClickListener(VideoUserProfileActivity_ViewBinding binding, VideoUserProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBack();
    }
}
