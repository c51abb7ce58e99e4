/*
 * Reacts to item picks in a dialog shown from the master application screen by opening the photo
 * picker on the stored activity. Button results are ignored.
 */
package com.lorrarel.tik.ui;

import android.app.Activity;

import com.lorrarel.tik.ui.dialog.DialogCallback;
import com.lorrarel.tik.util.PhotoPickerHelper;

class ApplyMasterDialogListener implements DialogCallback {
    final ActivityApplyMaster owner;
    final Activity activity;

    ApplyMasterDialogListener(ActivityApplyMaster activityApplyMaster, Activity activity) {
        this.owner = activityApplyMaster;
        this.activity = activity;
    }

    @Override
    public void onButtonResult(int choice, int reason) {
    }

    @Override
    public void onItemResult(int choice, int id, int reason) {
        // Only choice 0 is handled. Ids 0 and 1 both call pickPhoto and differ only in the third
        // flag; any other id does nothing.
        if (choice == 0) {
            if (id == 0) {
                PhotoPickerHelper.pickPhoto(this.activity, true, true, false);
            } else if (id == 1) {
                PhotoPickerHelper.pickPhoto(this.activity, true, false, false);
            }
        }
    }
}
