/*
 * Debounced click handler that calls RecordFragment.switchLight for each accepted click; rapid
 * repeat taps are dropped by the debouncing base class.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchLightClickListener extends DebouncingOnClickListener {
  final RecordFragment_ViewBinding binding;

  final RecordFragment fragment;

  SwitchLightClickListener(RecordFragment_ViewBinding binding, RecordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.switchLight();
  }
}
