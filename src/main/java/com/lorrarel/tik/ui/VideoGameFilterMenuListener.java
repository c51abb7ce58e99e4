/*
 * Handles popup-menu picks by id, with ids meaning different things depending on
 * activity.isScanning(). When not scanning, 0 shares the current user's video and 1 opens the
 * default host page. When scanning, 0 shares the first texture view's profile, 2 opens call
 * history and 3 opens the host page.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.share.LogicShareMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.ui.widget.PopupMenu;

class VideoGameFilterMenuListener implements PopupMenu.Listener {
  final VideoGameActivity activity;

  VideoGameFilterMenuListener(VideoGameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMenuItemSelected(PopupMenu menu, int position, int id) {
    // The current user is looked up for every pick, but it is read only for id 0 when not
    // scanning.
    AnchorProfile profile = LogicVideoGameMgr.getInstance().getCurrentUser();
    if (!activity.isScanning()) {
      if (id == 0) {
        if(profile.getVcrUrl()!=null){
          LogicShareMgr.getInstance().shareVideo(activity, profile,null);
        }

      } else if (id == 1) {
        PageRouter.openWeb(VideoGameActivity.defaultHostUrl);

      }
    } else {
      if (id == 0) {
        AnchorProfile profile_ = activity.getFirstTextureView();
        // The share is skipped when there is no first profile or its getVcrUrl is null.
        if(profile_!=null&&profile_.getVcrUrl()!=null){
          LogicShareMgr.getInstance().shareVideo(activity, profile_,null);
        }

      } else if (id == 1) {
        ULog.logSimple("record");
        activity.getFirstTextureView();
      } else if (id == 2) {
        PageRouter.openCallHistory(0);
      } else if (id == 3) {
        PageRouter.openWeb(VideoGameActivity.defaultHostUrl);
      }
    }
  }
}
