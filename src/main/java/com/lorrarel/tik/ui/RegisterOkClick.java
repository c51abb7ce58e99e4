/*
 * Debounced click listener that calls ActivityRegister.buttonOKOnClick on every click, without
 * passing on the clicked view.
 */
package com.lorrarel.tik.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterOkClick extends DebouncingOnClickListener {
  final ActivityRegister_ViewBinding binding;

  final ActivityRegister register;

  RegisterOkClick(ActivityRegister_ViewBinding viewBinding, ActivityRegister target) {
    binding = viewBinding;
    register = target;
  }

  @Override
  public void doClick(View view) {
    register.buttonOKOnClick();
  }
}
