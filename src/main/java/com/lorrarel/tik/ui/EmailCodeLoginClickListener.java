/*
 * Sends a debounced tap to ActivityEmailCode.onClick with its view; the back listener calls the
 * same method, so onClick must branch on the view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmailCodeLoginClickListener extends DebouncingOnClickListener {
  final ActivityEmailCode_ViewBinding binding;
  final ActivityEmailCode code;

  EmailCodeLoginClickListener(ActivityEmailCode_ViewBinding binding, ActivityEmailCode code) {
    this.binding = binding;
    this.code = code;
  }

  @Override
  public void doClick(View view) {
    code.onClick(view);
  }
}
