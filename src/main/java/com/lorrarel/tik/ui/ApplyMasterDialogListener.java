package com.lorrarel.tik.ui;

import android.app.Activity;

import com.lorrarel.tik.ui.dialog.DialogCallback;
import com.lorrarel.tik.util.PhotoPickerHelper;

/**
 * Dialog callback for picking a photo through the activity passed in.
 */
class ApplyMasterDialogListener implements DialogCallback {
    final ActivityApplyMaster owner;
    final Activity activity;

    ApplyMasterDialogListener(ActivityApplyMaster activityApplyMaster, Activity activity) {
        this.owner = activityApplyMaster;
        this.activity = activity;
    }

    @Override
    public void onButtonResult(int i, int i2) {
    }

    @Override
    public void onItemResult(int i, int i2, int i3) {
        // Only dialog 0 is handled. Item 0 picks with the third flag true, item 1 with it false,
        // and other items do nothing.
        if (i == 0) {
            if (i2 == 0) {
                PhotoPickerHelper.pickPhoto(this.activity, true, true, false);
            } else if (i2 == 1) {
                PhotoPickerHelper.pickPhoto(this.activity, true, false, false);
            }
        }
    }
}
