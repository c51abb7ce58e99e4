/*
 * Opens the feed video at the card position captured when the card was bound, through
 * PageRouter.openFeedVideo.
 */
package com.lorrarel.tik.ui.adapter;

import android.view.View;

import com.lorrarel.tik.ui.PageRouter;

class VideoClickListener implements View.OnClickListener {
   final DynamicAdapter adapter;
   final int position;

   VideoClickListener(DynamicAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      PageRouter.openFeedVideo(this.position);
   }
}
