/*
 * RadioGroup checked-change listener that holds a VideoWithdrawActivity. A change of the checked
 * id triggers no action here.
 */
package com.lorrarel.tik.ui;

import android.widget.RadioGroup;

class VideoWithdrawRadioListener implements RadioGroup.OnCheckedChangeListener {
    final VideoWithdrawActivity videoWithdrawActivity;

    VideoWithdrawRadioListener(VideoWithdrawActivity videoWithdrawActivity) {
        this.videoWithdrawActivity = videoWithdrawActivity;
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    }
}
