/*
 * Debounced click handler that passes the clicked view to MessageBoradFragment.onMsgMenuClick, so
 * the fragment can distinguish this menu view from others.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgMenuClickListenerAlt extends DebouncingOnClickListener {
  final MessageBoradFragment_ViewBinding binding;

  final MessageBoradFragment fragment;

  MsgMenuClickListenerAlt(MessageBoradFragment_ViewBinding binding,
      MessageBoradFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onMsgMenuClick(view);
  }
}
