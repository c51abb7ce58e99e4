/*
 * Runs VideoOtherSettingActivity.checkNetwork when tapped. The butterknife base class suppresses
 * further taps until the main thread re-enables clicks, so quick repeats do not trigger extra
 * checks.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class OtherSettingNetworkClick extends butterknife.internal.DebouncingOnClickListener {
    final VideoOtherSettingActivity_ViewBinding binding;
    final VideoOtherSettingActivity activity;

    OtherSettingNetworkClick(VideoOtherSettingActivity_ViewBinding otherSettingActivity_ViewBinding, VideoOtherSettingActivity videoOtherSettingActivity) {
        this.binding = otherSettingActivity_ViewBinding;
        this.activity = videoOtherSettingActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.checkNetwork();
    }
}
