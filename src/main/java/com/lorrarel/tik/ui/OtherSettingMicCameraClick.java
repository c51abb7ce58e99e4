/*
 * Calls VideoOtherSettingActivity.checkMicAndCamera on a tap. Debouncing in the butterknife base
 * class stops rapid taps from starting the microphone and camera check more than once.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class OtherSettingMicCameraClick extends butterknife.internal.DebouncingOnClickListener {
    final VideoOtherSettingActivity_ViewBinding binding;
    final VideoOtherSettingActivity activity;

    OtherSettingMicCameraClick(VideoOtherSettingActivity_ViewBinding otherSettingActivity_ViewBinding, VideoOtherSettingActivity videoOtherSettingActivity) {
        this.binding = otherSettingActivity_ViewBinding;
        this.activity = videoOtherSettingActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.checkMicAndCamera();
    }
}
