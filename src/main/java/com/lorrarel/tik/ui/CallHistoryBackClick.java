/*
 * Debounced click listener that calls ActivityCallHistory.onBack; ButterKnife's
 * DebouncingOnClickListener drops a second click that arrives before the first has been handled.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallHistoryBackClick extends DebouncingOnClickListener {
  final ActivityCallHistory_ViewBinding binding;

  final ActivityCallHistory history;

  CallHistoryBackClick(ActivityCallHistory_ViewBinding binding, ActivityCallHistory history) {
    this.binding = binding;
    this.history = history;
  }

  @Override
  public void doClick(View view) {
    this.history.onBack();
  }
}
