/*
 * Debounced ButterKnife click handler that forwards each accepted click on the nickname row to the
 * profile activity's layoutNickNameOnClick. The binding is stored only.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileNickNameClickListener extends DebouncingOnClickListener {
    final VideoUserProfileActivity_ViewBinding binding;
    final VideoUserProfileActivity activity;

    UserProfileNickNameClickListener(VideoUserProfileActivity_ViewBinding binding, VideoUserProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.layoutNickNameOnClick();
    }
}
