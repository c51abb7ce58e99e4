/*
 * Debounced click handler that passes the clicked view to MessageBoradFragment.onMsgMenuClick,
 * letting the fragment branch on which menu view received the click.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgMenuClickListenerSecond extends DebouncingOnClickListener {
  final MessageBoradFragment_ViewBinding binding;

  final MessageBoradFragment fragment;

  MsgMenuClickListenerSecond(MessageBoradFragment_ViewBinding binding,
      MessageBoradFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onMsgMenuClick(view);
  }
}
