/*
 * Toggles the bound video's like through LogicVideoCommentMgr: an unliked video gets likeVideo and
 * a liked one gets unlikeVideo. This listener itself never touches the card's icon or count.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;

import com.lorrarel.tik.logic.LogicVideoCommentMgr;
import com.lorrarel.tik.logic.videogame.model.VideoItem;

class LikeClickListener implements View.OnClickListener {
   final DynamicAdapter adapter;
   final VideoItem video;

   LikeClickListener(DynamicAdapter adapter, VideoItem video) {
      this.adapter = adapter;
      this.video = video;
   }

   @Override
   public void onClick(View view) {
      if (this.video != null) {
         if (!LogicVideoCommentMgr.getInstance().isVideoLiked(this.video.id)) {
            LogicVideoCommentMgr.getInstance().likeVideo(this.video.id);
         } else {
            LogicVideoCommentMgr.getInstance().unlikeVideo(this.video.id);
         }
      }

   }
}
