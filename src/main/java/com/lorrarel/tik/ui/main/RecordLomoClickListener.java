/*
 * Relays a debounced click to RecordFragment.lomo with the tapped view, holding the fragment and
 * the RecordFragment_ViewBinding it was created with.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordLomoClickListener extends DebouncingOnClickListener {
  final RecordFragment_ViewBinding binding;
  final RecordFragment fragment;

  RecordLomoClickListener(RecordFragment_ViewBinding binding,
      RecordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
     fragment.lomo(view);
  }
}
