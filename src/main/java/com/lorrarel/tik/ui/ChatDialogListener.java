/*
 * Dialog result callback for a call chat. Code 0 requests added call time for the stored anchor
 * profile, using the call info held by LogicVideoGameMgr. Any other code shows the activity's auto
 * add-time tip instead.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.request.CallModels.CallInfo;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.dialog.DataCallback;

class ChatDialogListener implements DataCallback {
  final ActivityCallChat chat;

  final AnchorProfile profile;

  ChatDialogListener(ActivityCallChat chat, AnchorProfile profile) {
    this.chat = chat;
    this.profile = profile;
  }

  @Override
  public void onData(int i, DataCallback.DataBundle dataBundle) {
    if (i == 0) {
      CallInfo callInfo = LogicVideoGameMgr.getInstance().getCallInfo();
      chat.requestAddTime(profile, callInfo);
    } else {
      chat.tvAddTimeAutoTips.show();
    }
  }
}
