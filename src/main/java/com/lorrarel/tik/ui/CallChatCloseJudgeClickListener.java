/*
 * Routes a debounced tap to ibCloseReceiveJudgeOnClick on the chat screen; the Butter Knife base
 * class drops a tap that arrives before the previous one is handled.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatCloseJudgeClickListener extends DebouncingOnClickListener {
  final ActivityCallChat_ViewBinding binding;
  final ActivityCallChat chat;

  CallChatCloseJudgeClickListener(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {
    this.binding = binding;
    this.chat = chat;
  }

  @Override
  public void doClick(View view) {
    chat.ibCloseReceiveJudgeOnClick();
  }
}
