/*
 * Relays a click, debounced by Butter Knife's DebouncingOnClickListener, to
 * RecordFragment.switchFilter with the tapped view, holding the fragment and its binding.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordSwitchFilterClickListener extends DebouncingOnClickListener {
  final RecordFragment_ViewBinding binding;
  final RecordFragment fragment;

  RecordSwitchFilterClickListener(RecordFragment_ViewBinding binding,
      RecordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
     fragment.switchFilter(view);
  }
}
