/*
 * Passes each click that ButterKnife's DebouncingOnClickListener lets through on to
 * PopForgetPasswordFragment.onClick with the same view; it reaches the same method as
 * ForgetPasswordClick does, so the view is what tells them apart.
 */
package com.lorrarel.tik.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordSubmitClick extends DebouncingOnClickListener {
  private final PopForgetPasswordFragment_ViewBinding binding;

  private final PopForgetPasswordFragment fragment;

  ForgetPasswordSubmitClick(PopForgetPasswordFragment_ViewBinding binding,
      PopForgetPasswordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
