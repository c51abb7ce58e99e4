/*
 * Passes a debounced tap and its view to ActivityEmailCode.onClick, which also gets the login tap,
 * so the view is what tells them apart.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmailCodeBackClickListener extends DebouncingOnClickListener {
  final ActivityEmailCode_ViewBinding binding;
  final ActivityEmailCode code;

  EmailCodeBackClickListener(ActivityEmailCode_ViewBinding binding, ActivityEmailCode code) {
    this.binding = binding;
    this.code = code;
  }

  @Override
  public void doClick(View view) {
    code.onClick(view);
  }
}
