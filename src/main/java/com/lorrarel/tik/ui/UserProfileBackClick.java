/*
 * Forwards a debounced click on the profile level screen's back control to onBack. The ButterKnife
 * base class drops taps that repeat before the first has been handled.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileBackClick extends DebouncingOnClickListener {
    final VideoUserProfileLevelActivity_ViewBinding binding;
    final VideoUserProfileLevelActivity target;

    UserProfileBackClick(VideoUserProfileLevelActivity_ViewBinding videoUserProfileLevelActivity_ViewBinding, VideoUserProfileLevelActivity videoUserProfileLevelActivity) {
        this.binding = videoUserProfileLevelActivity_ViewBinding;
        this.target = videoUserProfileLevelActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onBack();
    }
}
