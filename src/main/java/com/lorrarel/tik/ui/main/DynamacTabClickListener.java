/*
 * Forwards each click that ButterKnife's DebouncingOnClickListener lets through to
 * MessageTabFragment.onDynamacTabClick. Unlike the RecordFragment listeners, it does not pass the
 * clicked view on.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DynamacTabClickListener extends DebouncingOnClickListener {
  final MessageTabFragment_ViewBinding binding;

  final MessageTabFragment fragment;

  DynamacTabClickListener(MessageTabFragment_ViewBinding binding, MessageTabFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onDynamacTabClick();
  }
}
