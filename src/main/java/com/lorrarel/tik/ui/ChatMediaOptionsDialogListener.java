/*
 * Handles the chat media options dialog. In list choice 0, items 0 and 1 both open the photo
 * picker on the given activity and differ only in the third flag.
 */
package com.lorrarel.tik.ui;

import android.app.Activity;

import com.lorrarel.tik.ui.dialog.DialogCallback;
import com.lorrarel.tik.util.PhotoPickerHelper;

class ChatMediaOptionsDialogListener implements DialogCallback {
    final ActivityChat chat;
    final Activity activity;

    ChatMediaOptionsDialogListener(ActivityChat activityChat, Activity activity) {
        this.chat = activityChat;
        this.activity = activity;
    }

    /**
     * Buttons do nothing; only list items act.
     */
    @Override
    public void onButtonResult(int choice, int reason) {
    }

    @Override
    public void onItemResult(int choice, int id, int reason) {
        // Other choices and item ids do nothing.
        if (choice == 0) {
            if (id == 0) {
                PhotoPickerHelper.pickPhoto(this.activity, true, true, false);
            } else if (id == 1) {
                PhotoPickerHelper.pickPhoto(this.activity, true, false, false);
            }
        }
    }
}
