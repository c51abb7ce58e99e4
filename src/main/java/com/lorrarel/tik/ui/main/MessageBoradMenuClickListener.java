/*
 * Forwards a debounced click on a message menu view to MessageBoradFragment.onMsgMenuClick.
 * ButterKnife's debouncing base passes on only the first click until it re-enables clicks.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

class MessageBoradMenuClickListener extends butterknife.internal.DebouncingOnClickListener {
  final MessageBoradFragment_ViewBinding binding;

  final MessageBoradFragment fragment;

  MessageBoradMenuClickListener(MessageBoradFragment_ViewBinding binding, MessageBoradFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The clicked view is passed on, so one listener can serve several menu views.
   */
  @Override
  public void doClick(View v) {
    this.fragment.onMsgMenuClick(v);
  }
}
