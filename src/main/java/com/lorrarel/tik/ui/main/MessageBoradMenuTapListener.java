package com.lorrarel.tik.ui.main;

import android.view.View;

/**
 * Same forwarding as MessageBoradMenuClickListener: the view goes to onMsgMenuClick.
 */
class MessageBoradMenuTapListener extends butterknife.a.b_2 {
  final MessageBoradFragment_ViewBinding binding;

  final MessageBoradFragment fragment;

  MessageBoradMenuTapListener(MessageBoradFragment_ViewBinding binding, MessageBoradFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View v) {
    this.fragment.onMsgMenuClick(v);
  }
}
