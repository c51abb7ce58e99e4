/*
 * Handles item picks in a dialog on the application-success screen by opening the photo picker on
 * the stored activity. Button results are ignored.
 */
package com.lorrarel.tik.ui;

import android.app.Activity;

import com.lorrarel.tik.ui.dialog.DialogCallback;
import com.lorrarel.tik.util.PhotoPickerHelper;

class ApplySuccessDialogListener implements DialogCallback {
    final ActivityApplyMasterSuccess owner;
    final Activity activity;

    ApplySuccessDialogListener(ActivityApplyMasterSuccess activityApplyMasterSuccess, Activity activity) {
        this.owner = activityApplyMasterSuccess;
        this.activity = activity;
    }

    @Override
    public void onButtonResult(int choice, int reason) {
    }

    @Override
    public void onItemResult(int choice, int id, int reason) {
        // Only choice 0 is acted on. Ids 0 and 1 call pickPhoto with the same flags except the
        // third, and other ids or choices fall through with no effect.
        if (choice == 0) {
            if (id == 0) {
                PhotoPickerHelper.pickPhoto(this.activity, true, true, false);
            } else if (id == 1) {
                PhotoPickerHelper.pickPhoto(this.activity, true, false, false);
            }
        }
    }
}
