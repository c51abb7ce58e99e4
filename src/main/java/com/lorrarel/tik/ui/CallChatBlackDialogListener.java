/*
 * Blocks the stored user id through LogicBlackMgr when the dialog reports a button result of type
 * 0; the action value is ignored, and so are all item results.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.LogicBlackMgr;
import com.lorrarel.tik.ui.dialog.DialogCallback;

class CallChatBlackDialogListener implements DialogCallback {
  final ActivityCallChat chat;

  final String userId;

  CallChatBlackDialogListener(ActivityCallChat chat, String userId) {
    this.chat = chat;
    this.userId = userId;
  }

  @Override
  public void onButtonResult(int dialogType, int action) {
    if(dialogType == 0) {
      LogicBlackMgr.getInstance().block(this.userId);
    }
  }

  @Override
  public void onItemResult(int id, int itemId, int extraId) {
  }
}
