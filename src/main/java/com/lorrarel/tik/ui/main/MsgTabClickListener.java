/*
 * Debounced click handler for a MessageTabFragment view that calls the fragment's onMsgTabClick; a
 * click arriving before the base class re-enables clicking is dropped.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgTabClickListener extends DebouncingOnClickListener {
  final MessageTabFragment_ViewBinding binding;

  final MessageTabFragment fragment;

  MsgTabClickListener(MessageTabFragment_ViewBinding binding, MessageTabFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onMsgTabClick();
  }
}
