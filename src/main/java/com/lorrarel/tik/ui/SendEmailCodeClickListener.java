/*
 * Debounced click listener that passes each accepted click, with the clicked view, to
 * ActivitySendEmailCode.onViewClicked.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendEmailCodeClickListener extends DebouncingOnClickListener {
  SendEmailCodeClickListener(ActivitySendEmailCode_ViewBinding binding,
      ActivitySendEmailCode activity) {
    this.target = activity;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }

  private final ActivitySendEmailCode target;
}
