/*
 * A debounced click listener that sends a tap to the other-settings activity's quit handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoOtherSettingQuitClick extends DebouncingOnClickListener {
    final VideoOtherSettingActivity_ViewBinding binding;
    final VideoOtherSettingActivity activity;

    VideoOtherSettingQuitClick(VideoOtherSettingActivity_ViewBinding binding, VideoOtherSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Accepted taps call the quit handler directly with no confirmation step in this listener.
     */
    @Override
    public void doClick(View view) {
        activity.quitClick();
    }
}
