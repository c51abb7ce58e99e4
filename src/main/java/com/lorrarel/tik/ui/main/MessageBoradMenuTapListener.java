/*
 * A second debounced click forwarder that also calls MessageBoradFragment.onMsgMenuClick with the
 * clicked view. It keeps the binding and fragment it was built with.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

class MessageBoradMenuTapListener extends butterknife.internal.DebouncingOnClickListener {
  final MessageBoradFragment_ViewBinding binding;

  final MessageBoradFragment fragment;

  MessageBoradMenuTapListener(MessageBoradFragment_ViewBinding binding, MessageBoradFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Same target method as MessageBoradMenuClickListener. The two differ only in their class.
   */
  @Override
  public void doClick(View v) {
    this.fragment.onMsgMenuClick(v);
  }
}
