/*
 * Debounced click handler that passes the clicked view to MessageBoradFragment.onMsgMenuClick, so
 * the fragment can tell which menu view was pressed.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgMenuClickListener extends DebouncingOnClickListener {
  final MessageBoradFragment_ViewBinding binding;

  final MessageBoradFragment fragment;

  MsgMenuClickListener(MessageBoradFragment_ViewBinding binding,
      MessageBoradFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onMsgMenuClick(view);
  }
}
