/*
 * When a dismiss animation ends, reports the play state, shows the chat list, switches its adapter
 * to mode 4, refreshes it, and scrolls toward the last call step.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;

class VideoGameRefreshListener implements AnimUtils.AnimDismissCallback {
  final VideoGameActivity activity;

  VideoGameRefreshListener(VideoGameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    LogicVideoGameMgr.getInstance().reportPlayState();
    activity.rvChat.setVisibility(View.VISIBLE);
    if (activity.chatAdapter != null){
      activity.chatAdapter.setMode(4);
      activity.chatAdapter.notifyDataSetChanged();
      int inputLen = 0;
      // If reading the steps throws, the position stays 0 and the list scrolls to the top; with 6
      // steps it scrolls to position 6, the count itself.
      try {
        inputLen = LogicVideoGameMgr.getInstance().getCallSteps().size();
      } catch (Exception e) {
      }
      activity.rvChat.smoothScrollToPosition(inputLen);
    }
  }
}
