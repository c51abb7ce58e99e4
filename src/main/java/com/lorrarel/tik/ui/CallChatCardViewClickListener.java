/*
 * Forwards a debounced tap on the bound view to ibCardViewOnClick on the chat screen, so quick
 * repeated taps reach that handler only once.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatCardViewClickListener extends DebouncingOnClickListener {
  final ActivityCallChat_ViewBinding binding;
  final ActivityCallChat chat;

  CallChatCardViewClickListener(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {
    this.binding = binding;
    this.chat = chat;
  }

  @Override
  public void doClick(View view) {
    chat.ibCardViewOnClick();
  }
}
