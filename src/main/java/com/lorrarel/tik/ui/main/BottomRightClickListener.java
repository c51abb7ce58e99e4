/*
 * Forwards each click that ButterKnife's DebouncingOnClickListener lets through, along with the
 * clicked view, to RecordFragment.onBottomRightClick. Rapid repeat taps are filtered before
 * doClick runs.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BottomRightClickListener extends DebouncingOnClickListener {
  final RecordFragment_ViewBinding binding;

  final RecordFragment fragment;

  BottomRightClickListener(RecordFragment_ViewBinding binding, RecordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onBottomRightClick(view);
  }
}
