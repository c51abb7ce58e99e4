/*
 * A debounced click listener that sends a tap to the other-settings activity's debug-log upload
 * handler.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoOtherSettingUploadLogClick extends DebouncingOnClickListener {
    final VideoOtherSettingActivity_ViewBinding binding;
    final VideoOtherSettingActivity activity;

    VideoOtherSettingUploadLogClick(VideoOtherSettingActivity_ViewBinding binding, VideoOtherSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Debouncing limits how often a burst of taps can reach the upload handler.
     */
    @Override
    public void doClick(View view) {
        activity.uploadDebugLogClick();
    }
}
