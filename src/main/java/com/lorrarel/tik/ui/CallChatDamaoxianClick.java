/*
 * Butterknife's debounced click base filters rapid repeat clicks, and each click it lets through
 * calls ActivityCallChat.onClickBtnDamaoxian, whatever view was clicked.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatDamaoxianClick extends DebouncingOnClickListener {
  final ActivityCallChat_ViewBinding binding;

  final ActivityCallChat chat;

  CallChatDamaoxianClick(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {
    this.binding = binding;
    this.chat = chat;
  }

  @Override
  public void doClick(View view) {
    chat.onClickBtnDamaoxian();
  }
}
