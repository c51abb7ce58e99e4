/*
 * Opens the photo picker from the call-chat share dialog's item list when the dialog type is 0;
 * button results are ignored.
 */
package com.lorrarel.tik.ui;

import android.app.Activity;

import com.lorrarel.tik.ui.dialog.DialogCallback;
import com.lorrarel.tik.util.PhotoPickerHelper;

class CallChatShareDialogListener implements DialogCallback {
  final ActivityCallChat chat;

  final Activity activity;

  CallChatShareDialogListener(ActivityCallChat chat, Activity activity) {
    this.chat = chat;
    this.activity = activity;
  }

  @Override
  public void onButtonResult(int type, int item) {
  }

  @Override
  public void onItemResult(int type, int item, int param) {
    if(type == 0) {
      // The flag is set for any item of type 0, even one that opens no picker, and it is set
      // before the picker activity starts.
      this.chat.resumeSkipped = true;
      // Items 0 and 1 differ only in the third PhotoPickerHelper argument; other items open nothing.
      if(item == 0) {
        PhotoPickerHelper.pickPhoto(this.activity, true, true, false);
      }
      else if(item == 1) {
        PhotoPickerHelper.pickPhoto(this.activity, true, false, false);
      }
    }
  }
}
