/*
 * Dialog callback for the video game screen's choice list. When result is 0, item 0 or item 1
 * opens the photo picker on the host activity; the two calls differ only in the second flag.
 * Button results are ignored.
 */
package com.lorrarel.tik.ui;

import android.app.Activity;

import com.lorrarel.tik.ui.dialog.DialogCallback;
import com.lorrarel.tik.util.PhotoPickerHelper;

class VideoGameShareDialogListener implements DialogCallback {
    final VideoGameActivity activity;
    final Activity hostActivity;

    VideoGameShareDialogListener(VideoGameActivity activity, Activity hostActivity) {
        this.activity = activity;
        this.hostActivity = hostActivity;
    }

    @Override
    public void onItemResult(int result, int item, int extra) {
        if(result == 0) {
            // Set before either picker launches, and also when item is neither 0 nor 1.
            this.activity.skipNextResume = true;
            if(item == 0) {
                PhotoPickerHelper.pickPhoto(this.hostActivity, true, true, false);
            } else if(item == 1) {
                PhotoPickerHelper.pickPhoto(this.hostActivity, true, false, false);
            }
        }

    }

    @Override
    public void onButtonResult(int button, int extra) {
    }
}
