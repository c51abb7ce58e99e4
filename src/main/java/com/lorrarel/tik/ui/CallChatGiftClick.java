/*
 * Debounced click listener that calls ActivityCallChat.onClickAskGiftSend on every click, without
 * passing on the clicked view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatGiftClick extends DebouncingOnClickListener {
  final ActivityCallChat_ViewBinding binding;

  final ActivityCallChat chat;

  CallChatGiftClick(ActivityCallChat_ViewBinding viewBinding, ActivityCallChat target) {
    binding = viewBinding;
    chat = target;
  }

  @Override
  public void doClick(View view) {
    chat.onClickAskGiftSend();
  }
}
