/*
 * Maps a popup menu option for one video to an action: 0 requests the video's detail, 1 requests
 * its status for the list type, 2 opens a report page for the action target, 3 opens a web page,
 * and 4 asks the presenter for a confirm dialog. Any other option does nothing.
 */
package com.lorrarel.tik.ui.video.fragment;

import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.videogame.LogicVGPhotoListMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.ui.ActivityMain;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.widget.PopupMenu;
import com.lorrarel.tik.util.StringUtils;

import java.util.ArrayList;

class ShareOptionListener implements PopupMenu.Listener {
   final VideoActionPresenter presenter;
   final String videoId;
   final String listType;
   final String actionTarget;

   ShareOptionListener(VideoActionPresenter presenter, String videoId, String listType, String actionTarget) {
      this.presenter = presenter;
      this.videoId = videoId;
      this.listType = listType;
      this.actionTarget = actionTarget;
   }

   @Override
   public void onMenuItemSelected(PopupMenu menu, int position, int option) {
      // Options 0 and 1 need a non-empty video id and option 2 a non-empty action target;
      // otherwise the selection is ignored.
      if (option != 0) {
         if (option != 1) {
            if (option != 2) {
               if (option != 3) {
                  if (option == 4) {
                     this.presenter.showConfirmDialog(this.actionTarget);
                  }
               } else {
                  PageRouter.openWeb(ServerUrls.menuPageUrl);
               }
            } else if (!StringUtils.isEmpty(this.actionTarget)) {
               String source;
               // The report source depends on whether the presenter's context is ActivityMain.
               if (this.presenter.context instanceof ActivityMain) {
                  source = LogicVideoGameMgr.sourceMain;
               } else {
                  source = LogicVideoGameMgr.sourceOther;
               }

               PageRouter.openReport(this.actionTarget, source, null, this.videoId);
            }
         } else if (!StringUtils.isEmpty(this.videoId)) {
            // The request gets a one-element list holding a fresh item whose only set field is the
            // id.
            ArrayList<VideoItem> items = new ArrayList<>();
            VideoItem item = new VideoItem();
            item.id = this.videoId;
            items.add(item);
            LogicVGPhotoListMgr.getInstance().requestVideoStatus(this.listType, items);
         }
      } else if (!StringUtils.isEmpty(this.videoId)) {
         VideoItem item = new VideoItem();
         item.id = this.videoId;
         LogicVGPhotoListMgr.getInstance().requestVideoDetail(item);
      }

   }
}
