/*
 * Each click that passes the Butterknife debounce in the base class is forwarded to
 * ActivityCallChat.onClickIvJudgeGood, whichever view raised it.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatJudgeGoodClick extends DebouncingOnClickListener {
  final ActivityCallChat_ViewBinding binding;

  final ActivityCallChat chat;

  CallChatJudgeGoodClick(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {
    this.binding = binding;
    this.chat = chat;
  }

  @Override
  public void doClick(View view) {
    chat.onClickIvJudgeGood();
  }
}
