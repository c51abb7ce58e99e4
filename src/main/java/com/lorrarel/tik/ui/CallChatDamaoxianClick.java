package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards clicks to ActivityCallChat.onClickBtnDamaoxian. The binding reference is kept but not
 * read here.
 */
class CallChatDamaoxianClick extends b_2 {
  final ActivityCallChat_ViewBinding binding;

  final ActivityCallChat chat;

  CallChatDamaoxianClick(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {
    this.binding = binding;
    this.chat = chat;
  }

  @Override
  public void a(View view) {
    chat.onClickBtnDamaoxian();
  }
}
