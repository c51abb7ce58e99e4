/*
 * Handles the video-game share popup menu by item index: item 0 shares the current user's or the
 * host's video, item 2 opens a web page, and no other item opens anything.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.logic.share.LogicShareMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.ui.widget.PopupMenu;

class VideoGameShareMenuListener implements PopupMenu.Listener {
  final VideoGameActivity activity;

  VideoGameShareMenuListener(VideoGameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMenuItemSelected(PopupMenu menu, int group, int item) {
    switch(item) {
      case 0: {
        // isCurrentUser decides which profile is shared: the current user's or the host's.
        AnchorProfile anchor = LogicVideoGameMgr.getInstance().isCurrentUser() ?
                LogicVideoGameMgr.getInstance().getCurrentUser() :
                LogicVideoGameMgr.getInstance().getHostUser();
        // Sharing stops quietly if there is no profile or if it has no getVcrUrl value.
        if(anchor == null) {
          return;
        }

        if(anchor.getVcrUrl() == null) {
          return;
        }

        LogicShareMgr.getInstance().shareVideo(this.activity, anchor, null);
        break;
      }
      case 1: {
        LogicVideoGameMgr.getInstance().getHostUser();
        break;
      }
      case 2: {
        PageRouter.openWeb(ServerUrls.placeholderUrl1);
      }
    }
  }
}
