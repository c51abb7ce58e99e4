/*
 * Forwards a tap to VideoOtherSettingActivity.goToLanguageScreen. The butterknife base class drops
 * repeat taps that arrive before clicks are re-enabled, so the language screen is requested once
 * per tap burst.
 */
package com.lorrarel.tik.ui;

import android.view.View;

class OtherSettingLanguageClick extends butterknife.internal.DebouncingOnClickListener {
    final VideoOtherSettingActivity_ViewBinding binding;
    final VideoOtherSettingActivity activity;

    OtherSettingLanguageClick(VideoOtherSettingActivity_ViewBinding otherSettingActivity_ViewBinding, VideoOtherSettingActivity videoOtherSettingActivity) {
        this.binding = otherSettingActivity_ViewBinding;
        this.activity = videoOtherSettingActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.goToLanguageScreen();
    }
}
