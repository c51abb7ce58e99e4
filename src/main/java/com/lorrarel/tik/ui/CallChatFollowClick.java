/*
 * Debounced click listener that calls ActivityCallChat.onClickRlFollow on every click; the clicked
 * view is not passed on.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallChatFollowClick extends DebouncingOnClickListener {
  final ActivityCallChat_ViewBinding binding;

  final ActivityCallChat chat;

  CallChatFollowClick(ActivityCallChat_ViewBinding viewBinding, ActivityCallChat target) {
    binding = viewBinding;
    chat = target;
  }

  @Override
  public void doClick(View view) {
    chat.onClickRlFollow();
  }
}
