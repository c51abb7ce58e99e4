/*
 * Passes a debounced click to the next button handler of the profile edit screen, the same handler
 * that UserProfileNextButtonListener calls; the view is not passed on.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileNextClickListener extends DebouncingOnClickListener {
    final VideoUserProfileModifyActivity_ViewBinding binding;
    final VideoUserProfileModifyActivity activity;

    UserProfileNextClickListener(VideoUserProfileModifyActivity_ViewBinding binding, VideoUserProfileModifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.buttonNextOnClick();
    }
}
