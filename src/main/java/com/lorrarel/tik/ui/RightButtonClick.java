/*
 * Forwards a debounced click on the right button of the profile level screen to btnRightOnClick.
 * The ButterKnife base class filters rapid repeat taps.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightButtonClick extends DebouncingOnClickListener {
    final VideoUserProfileLevelActivity_ViewBinding binding;
    final VideoUserProfileLevelActivity target;

    RightButtonClick(VideoUserProfileLevelActivity_ViewBinding videoUserProfileLevelActivity_ViewBinding, VideoUserProfileLevelActivity videoUserProfileLevelActivity) {
        this.binding = videoUserProfileLevelActivity_ViewBinding;
        this.target = videoUserProfileLevelActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.btnRightOnClick();
    }
}
