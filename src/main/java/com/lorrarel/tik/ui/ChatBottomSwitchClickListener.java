/*
 * Calls onClickTvBottomSwitch on the chat screen for each debounced click, so a double tap does
 * not flip the bottom switch twice in a row.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatBottomSwitchClickListener extends DebouncingOnClickListener {
  final ActivityCallChat_ViewBinding binding;
  final ActivityCallChat chat;

  ChatBottomSwitchClickListener(ActivityCallChat_ViewBinding binding, ActivityCallChat chat) {
    this.binding = binding;
    this.chat = chat;
  }

  @Override
  public void doClick(View view) {
    chat.onClickTvBottomSwitch();
  }
}
