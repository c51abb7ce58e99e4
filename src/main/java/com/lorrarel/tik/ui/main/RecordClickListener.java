/*
 * Debounced click handler that passes the clicked view to RecordFragment.record, so the fragment
 * receives the exact view that was pressed.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordClickListener extends DebouncingOnClickListener {
  final RecordFragment_ViewBinding binding;

  final RecordFragment fragment;

  RecordClickListener(RecordFragment_ViewBinding binding, RecordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.record(view);
  }
}
