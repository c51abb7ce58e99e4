/*
 * Dialog callback for VideoListActivity that calls PhotoPickerHelper.pickPhoto on activity1 when
 * an item result has event 0. Button results are ignored.
 */
package com.lorrarel.tik.ui;

import android.app.Activity;

import com.lorrarel.tik.ui.dialog.DialogCallback;
import com.lorrarel.tik.util.PhotoPickerHelper;

class VideoListPermissionDialogListener implements DialogCallback {
    final VideoListActivity activity;
    final Activity activity1;

    VideoListPermissionDialogListener(VideoListActivity activity, Activity activity1) {
        this.activity = activity;
        this.activity1 = activity1;
    }

    @Override
    public void onItemResult(int event, int x, int y) {
        if (event == 0) {
            // Items 0 and 1 differ only in the second pickPhoto flag, true versus false. Any other
            // item starts nothing.
            if (x == 0) {
                PhotoPickerHelper.pickPhoto(activity1, true, true, false);
            } else if (x == 1) {
                PhotoPickerHelper.pickPhoto(activity1, true, false, false);
            }
        }
    }

    @Override
    public void onButtonResult(int x, int y) {
    }
}
