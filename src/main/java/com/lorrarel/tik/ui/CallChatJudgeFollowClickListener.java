/*
 * Hands a debounced click to onClickRlJudgeFollow on the chat screen; doClick ignores the view it
 * is given, so one instance serves whichever view it is attached to.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatJudgeFollowClickListener extends DebouncingOnClickListener {
  final ActivityCallChat_ViewBinding binding;
  final ActivityCallChat chat;

  CallChatJudgeFollowClickListener(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {
    this.binding = binding;
    this.chat = chat;
  }

  @Override
  public void doClick(View view) {
    chat.onClickRlJudgeFollow();
  }
}
