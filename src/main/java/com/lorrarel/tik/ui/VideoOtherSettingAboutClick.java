/*
 * A debounced click listener that sends a tap to the other-settings activity's method for opening
 * the about page.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoOtherSettingAboutClick extends DebouncingOnClickListener {
    final VideoOtherSettingActivity_ViewBinding binding;
    final VideoOtherSettingActivity activity;

    VideoOtherSettingAboutClick(VideoOtherSettingActivity_ViewBinding binding, VideoOtherSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The tapped view is not forwarded, so the handler acts the same way on every accepted tap.
     */
    @Override
    public void doClick(View view) {
        activity.goToAbout();
    }
}
