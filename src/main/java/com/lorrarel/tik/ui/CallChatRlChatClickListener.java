/*
 * Sends a debounced click to onClickRlChat on the chat screen; the binding and activity are fixed
 * at construction and never change.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatRlChatClickListener extends DebouncingOnClickListener {
  final ActivityCallChat_ViewBinding binding;
  final ActivityCallChat chat;

  CallChatRlChatClickListener(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {
    this.binding = binding;
    this.chat = chat;
  }

  @Override
  public void doClick(View view) {
    chat.onClickRlChat();
  }
}
