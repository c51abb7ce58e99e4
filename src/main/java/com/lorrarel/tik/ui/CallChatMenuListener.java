/*
 * Routes selections from the call-chat popup menu by item index: share, report, call history, a
 * web page, or a block confirmation. Items 0, 1 and 4 read the current host from ActivityCallChat,
 * and an index outside 0 to 4 does nothing.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.share.LogicShareMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.widget.PopupMenu;

class CallChatMenuListener implements PopupMenu.Listener {
  final ActivityCallChat chat;

  CallChatMenuListener(ActivityCallChat chat) {
    this.chat = chat;
  }

  @Override
  public void onMenuItemSelected(PopupMenu menu, int group, int item) {
    if(item == 0) {
      AnchorProfile anchor = this.chat.getCurrentHost();
      // Sharing needs both a host and a non-null getVcrUrl value; if either is missing, the
      // selection does nothing.
      if(anchor != null && anchor.getVcrUrl() != null) {
        LogicShareMgr.getInstance().shareVideo(this.chat, anchor, null);
      }
    }
    else if(item == 1) {
      ULog.logSimple("record");
      AnchorProfile anchor = this.chat.getCurrentHost();
      if(anchor != null) {
        // The report is keyed by the host's user id and LogicVideoGameMgr.codeThree, with both
        // trailing arguments passed as null.
        PageRouter.openReport(anchor.getUId(), LogicVideoGameMgr.codeThree, null, null);
      }
    }
    else if(item == 2) {
      PageRouter.openCallHistory(0);
    }
    else if(item == 3) {
      PageRouter.openWeb(ServerUrls.placeholderUrl1);
    }
    else if(item == 4) {
      AnchorProfile anchor = this.chat.getCurrentHost();
      if(anchor != null) {
        // Item 4 only opens a confirmation with the host's user id; nothing is blocked in this
        // call.
        this.chat.showConfirmDialog(anchor.getUId());
      }
    }
  }
}
