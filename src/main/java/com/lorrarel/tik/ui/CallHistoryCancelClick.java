/*
 * Calls ActivityCallHistory.btnCancelOnClick on a click of the bound view; the debouncing base
 * ignores a repeat click that arrives before the first is handled.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallHistoryCancelClick extends DebouncingOnClickListener {
  final ActivityCallHistory_ViewBinding binding;

  final ActivityCallHistory history;

  CallHistoryCancelClick(ActivityCallHistory_ViewBinding binding, ActivityCallHistory history) {
    this.binding = binding;
    this.history = history;
  }

  @Override
  public void doClick(View view) {
    this.history.btnCancelOnClick();
  }
}
