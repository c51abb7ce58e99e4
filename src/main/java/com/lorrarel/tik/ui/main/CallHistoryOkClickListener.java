/*
 * Routes a debounced click to FragmentCallHistory.btnOKOnClick and ignores which view was pressed;
 * the butterknife base class drops repeat clicks that arrive before it re-enables clicking.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

class CallHistoryOkClickListener extends butterknife.internal.DebouncingOnClickListener {
  final FragmentCallHistory_ViewBinding binding;
  final FragmentCallHistory history;

  CallHistoryOkClickListener(FragmentCallHistory_ViewBinding binding,
      FragmentCallHistory history) {
    this.binding = binding;
    this.history = history;
  }
  
  @Override
  public void doClick(View view) {
    history.btnOKOnClick();
  }
}
