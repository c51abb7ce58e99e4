/*
 * Forwards each click that ButterKnife's DebouncingOnClickListener lets through to
 * MessageTabFragment.onNotifyTabClick, without passing the clicked view.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotifyTabClickListener extends DebouncingOnClickListener {
  final MessageTabFragment_ViewBinding binding;

  final MessageTabFragment fragment;

  NotifyTabClickListener(MessageTabFragment_ViewBinding binding, MessageTabFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onNotifyTabClick();
  }
}
