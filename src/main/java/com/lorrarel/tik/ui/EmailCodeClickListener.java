/*
 * Passes each debounced click to the email-code screen's onClick, handing over the clicked view
 * unchanged so that one method handles every bound view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmailCodeClickListener extends DebouncingOnClickListener {
  final ActivityEmailCode_ViewBinding binding;
  final ActivityEmailCode code;

  EmailCodeClickListener(ActivityEmailCode_ViewBinding binding, ActivityEmailCode code) {
    this.binding = binding;
    this.code = code;
  }

  @Override
  public void doClick(View view) {
    code.onClick(view);
  }
}
