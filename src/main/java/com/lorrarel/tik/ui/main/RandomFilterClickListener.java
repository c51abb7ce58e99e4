/*
 * Debounced click handler that calls RecordFragment.setRandomFilter for each accepted click; rapid
 * repeat taps are dropped by ButterKnife's debouncing base class.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RandomFilterClickListener extends DebouncingOnClickListener {
  final RecordFragment_ViewBinding binding;

  final RecordFragment fragment;

  RandomFilterClickListener(RecordFragment_ViewBinding binding, RecordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.setRandomFilter();
  }
}
