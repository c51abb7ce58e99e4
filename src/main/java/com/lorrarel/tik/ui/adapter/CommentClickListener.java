/*
 * Handles a tap on a feed card's comment count by opening the comments page for the bound video.
 * It passes the sender's uid and the video id to PageRouter.openVideoComments.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;

import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.ui.PageRouter;

class CommentClickListener implements View.OnClickListener {
   final DynamicAdapter adapter;
   final VideoItem video;

   CommentClickListener(DynamicAdapter adapter, VideoItem video) {
      this.adapter = adapter;
      this.video = video;
   }

   @Override
   public void onClick(View view) {
      PageRouter.openVideoComments(this.video.getSender().getUid(), this.video.id);
   }
}
