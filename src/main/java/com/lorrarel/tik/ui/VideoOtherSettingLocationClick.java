/*
 * A debounced click listener that sends a tap on the location switch to the other-settings
 * activity's switch handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoOtherSettingLocationClick extends DebouncingOnClickListener {
    final VideoOtherSettingActivity_ViewBinding binding;
    final VideoOtherSettingActivity activity;

    VideoOtherSettingLocationClick(VideoOtherSettingActivity_ViewBinding binding, VideoOtherSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The switch view itself is not passed, so the handler has to read the switch state from the
     * activity.
     */
    @Override
    public void doClick(View view) {
        activity.scLocationSwitchOnClick();
    }
}
