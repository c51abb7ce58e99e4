/*
 * Shares the bound video's sender. It builds an AnchorProfile holding only the sender's uid and
 * nickname. It then hands that profile, the adapter's activity and a null third argument to
 * LogicShareMgr.shareVideo.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;

import com.lorrarel.tik.logic.share.LogicShareMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.VideoItem;

class ShareClickListener implements View.OnClickListener {
   final DynamicAdapter adapter;
   final VideoItem video;

   ShareClickListener(DynamicAdapter adapter, VideoItem video) {
      this.adapter = adapter;
      this.video = video;
   }

   @Override
   public void onClick(View view) {
      if (this.video != null) {
         AnchorProfile profile = new AnchorProfile();
         profile.setUId(this.video.getSender().getUid());
         profile.setNickName(this.video.getSender().getNickName());
         LogicShareMgr.getInstance().shareVideo(this.adapter.activity, profile, null);
      }

   }
}
