/*
 * When an animation ends, reports the bet for the type given at construction, shows the chat list,
 * puts its adapter in mode 5, refreshes it, and scrolls toward the latest call step.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;

class VideoGameRefreshTask implements AnimUtils.AnimEndCallback {
  final VideoGameActivity activity;

  final int type;

  VideoGameRefreshTask(VideoGameActivity activity, int type) {
    this.activity = activity;
    this.type = type;
  }

  @Override
  public void onFinish() {
    LogicVideoGameMgr.getInstance().reportBet(type);
    activity.rvChat.setVisibility(View.VISIBLE);
    if (activity.chatAdapter != null){
      activity.chatAdapter.setMode(5);
      activity.chatAdapter.notifyDataSetChanged();
      int inputLen = 0;
      // Any exception while counting the steps leaves the target at 0; otherwise the step count is
      // used directly as the scroll position.
      try {
        inputLen = LogicVideoGameMgr.getInstance().getCallSteps().size();
      } catch (Exception e) {
      }
      activity.rvChat.smoothScrollToPosition(inputLen);
    }
  }
}
